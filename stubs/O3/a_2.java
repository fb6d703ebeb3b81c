// Stand-in for ExoPlayer's Assertions and Log utils (exoplayer-common 2.19), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package O3;

import android.util.Log;

public class a_2 {
    public static void l(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void r(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
