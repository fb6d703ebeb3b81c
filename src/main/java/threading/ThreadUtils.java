package threading;

import com.bumptech.glide.util.Util;

public final class ThreadUtils {
    /** Throws when called off the main thread (Glide's check). */
    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
