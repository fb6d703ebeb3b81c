/*
 * Declares two callbacks for subclasses: one receives a TaggedDelegate result, the other a text
 * message.
 */
package callbacks;

import app.album.listener.TaggedDelegate;

public abstract class ResultCallback {
    public abstract void onResult(TaggedDelegate delegate);

    public abstract void onMessage(String message);
}
