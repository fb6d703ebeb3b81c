package app.utils

import android.app.Activity
import android.view.View

/** Screen helpers of the home card page: the status bar's height, and views moved below it. */
object MyUtil {
    fun barHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /** Pads each view's top by height, so that its content starts below the status bar. */
    fun windowBar(activity: Activity, height: Int, views: Array<View>) {
        for (view in views) {
            view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        }
    }
}
