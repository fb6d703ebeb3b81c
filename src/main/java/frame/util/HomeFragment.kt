package frame.util

import android.os.Handler
import android.os.Looper

/** The main-thread handler that ConvertHelper.runOnMainThread posts to. */
object HomeFragment {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
}
