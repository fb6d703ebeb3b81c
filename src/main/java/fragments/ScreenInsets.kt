package fragments

import android.annotation.SuppressLint
import android.app.Activity
import app.util.ScreenUtils

/**
 * The heights of the system bars around the activity's content, read once when made.
 */
class ScreenInsets(activity: Activity) {
    /** Status bar height. */
    val top: Int = ScreenUtils.getStatusBarHeight(activity)

    /** Navigation bar height, or 0 where the system has none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    val bottom: Int = activity.resources.let { res ->
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
