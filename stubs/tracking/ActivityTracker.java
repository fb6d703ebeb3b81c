/*
 * Stand-in for an internal of an ads SDK (an activity visibility tracker with its config), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package tracking;

import android.app.Activity;

/** Tracks nothing: it starts inactive, so DispatchTask's tracker methods return at once. */
public class ActivityTracker {
    public static class Config {
        public boolean resumeOnRefresh;
        public boolean resumeOnStart;
        public int state;
    }

    public final Activity activity;
    public final Config config = new Config();
    public boolean suspended;
    public boolean active;
    public boolean hasParent;
    public ActivityTracker parent;

    public ActivityTracker(Activity activity) {
        this.activity = activity;
    }

    public void refreshState() {}

    public void resume() {}

    public void restart() {}

    public void pause() {}
}
