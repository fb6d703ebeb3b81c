package app.save

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object SaveActionHelper {
    /**
     * Looks the share target up in the Play Store app; without that app the web store opens
     * instead, and with nothing to handle either the click ends silently.
     */
    @JvmStatic
    fun openAppStore(activity: Activity, appName: String) {
        val query = Uri.encode(appName)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$query")).setPackage("com.android.vending"))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=$query")))
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }
}
