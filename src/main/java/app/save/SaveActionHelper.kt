package app.save

import android.app.Activity
import actions.PendingAction

object SaveActionHelper {
    /** Opens the store search for the share target that is not installed (PendingAction kind 6). */
    @JvmStatic
    fun openAppStore(activity: Activity, appName: String) {
        PendingAction(activity, 6, appName).invoke(true)
    }
}
