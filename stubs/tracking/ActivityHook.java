/*
 * Stand-in for an internal of an ads SDK (a hook on a tracked activity), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package tracking;

import android.app.Activity;

public class ActivityHook {
    public final Activity activity;

    public ActivityHook(Activity activity) {
        this.activity = activity;
    }
}
