package app.util

import android.annotation.SuppressLint
import android.content.Context

/**
 * Screen sizes in pixels, from the current display metrics (so they follow rotation).
 */
object ScreenUtils {

    /**
     * The real screen height, cached by the caller that measures it; 0 until measured.
     */
    var screenHeight: Int = 0

    /** The orientation screenHeight was measured in. */
    var isLandscape: Boolean = false

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The system's status_bar_height dimension, or 0 where the system has none. */
    @JvmStatic
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
