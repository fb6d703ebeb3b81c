/*
 * Immutable pairing of a media item with a long timestamp, both set once in the constructor.
 */
package app.folder2;

import com.brisafen.common.media.data.MediaData;

public final class TimedMedia {
    public final long timestamp;
    public final MediaData media;

    public TimedMedia(long timestamp, MediaData media) {
        this.timestamp = timestamp;
        this.media = media;
    }
}
