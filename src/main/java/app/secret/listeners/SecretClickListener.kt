/*
 * Handles clicks on the secret screen by type. Types 0 and 1 each log their own event, then start
 * an import through the activity's lazily held import controller. Type 2 opens the back dialog,
 * and type 3 shows the more popup below the clicked view. Any other type opens the uninstall
 * dialog, but only when the device-admin check passes. Events go to EventLogger and to analytics
 * when present.
 */
package app.secret.listeners

import android.view.View
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.dialog2.UninstallDialog
import app.media.actions.AdConfigSupplier
import app.wallpaper.util.WallpaperHelper
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.secret.ui.SecretActivity
import pageswitch.PageType
import pageswitch.SecretImportController
import ui.popup2.MorePopupWindow
import app.core.event.EventLogger

class SecretClickListener(private val activity: SecretActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                EventLogger.logEvent("secret_click_empty_add", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_click_empty_add", null) }
                (activity.lazyHolder.value as SecretImportController).startImport(null, AdConfigSupplier(12))
            }
            1 -> {
                EventLogger.logEvent("secret_click_btn_add", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_click_btn_add", null) }
                (activity.lazyHolder.value as SecretImportController).startImport(null, AdConfigSupplier(12))
            }
            2 -> {
                EventLogger.logEvent("secret_click_back", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_click_back", null) }
                activity.showBackDialog()
            }
            3 -> {
                EventLogger.logEvent("secret_click_more", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_click_more", null) }
                // Any popup already stored in scanHelper is dismissed before the new one replaces
                // it, so only one stays open.
                activity.scanHelper?.dismiss()
                val pageType = activity.viewState?.currentPage
                val callback = SecretStateCallback(activity, 5)
                // The folder flag is true only on the FOLDER page; a null viewState gives false.
                // Menu selections come back through SecretStateCallback type 5.
                val popupWindow = MorePopupWindow(activity, pageType == PageType.FOLDER, callback)
                activity.scanHelper = popupWindow
                popupWindow.showAsDropDown(view)
            }
            else -> {
                // Without device admin, this click does nothing.
                if (WallpaperHelper.isDeviceAdmin(activity)) {
                    // The dialog is stored on the activity before it is shown.
                    activity.uninstallHelper = UninstallDialog(activity)
                    C1_2.q(activity.uninstallHelper!!)
                }
            }
        }
    }
}
