/*
 * Handles taps on the home screen's buttons, with the kind number given at construction picking
 * the action for each button. Most branches log a "home_click_*" event to EventLogger and, when an
 * analytics instance exists, to Firebase Analytics. They then act through the shared
 * HomeController: scrolling the list, opening a menu dialog, starting another activity or opening
 * a folder's media list.
 */
package app.home.album

import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.media.folder.FolderManager as FolderSettings
import app.media.bridge.CollectManager
import app.log.LoggerRegistry
import app.contextutil.ConvertHelper
import app.lock.dialog.SecuritySettingsDialog
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.material.appbar.AppBarLayout
import com.brisafen.home.ui.activity.SettingActivity
import com.brisafen.lock.LockActivity
import app.core.firebase.AndroidUtils
import app.events.EventLogger
import app.analytics.AnalyticsHolder

/**
 * Any kind above 6 is handled as the column button.
 */
class HomeClickListener(
    val controller: HomeController,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 scrolls the list to the first item. It then resets the AppBarLayout
                // behavior's offset to 0 so the collapsed bar expands again together with the
                // list.
                controller.binding.listView.scrollToPosition(0)
                EventLogger.logEvent("home_click_top", null, LoggerRegistry.root)
                val firebaseAnalytics = AnalyticsHolder.analytics
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("home_click_top", null)
                }
                // Expand the app bar back to its top position
                val layoutParams = controller.binding.appBar.layoutParams
                // The cast fails if appBar is not inside a CoordinatorLayout. A behavior of any
                // other type leaves the bar as it is.
                val travelMovement = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                if (travelMovement is AppBarLayout.Behavior) {
                    if (travelMovement.topAndBottomOffset != 0) {
                        travelMovement.setTopAndBottomOffset(0)
                    }
                }
            }
            1 -> {
                val bottomBar = controller
                // Any panel already held in selectionPanel is dismissed first, so repeated taps
                // never stack two dialogs.
                bottomBar.selectionPanel?.dismiss()
                // Choices in this dialog reach HomeCallback kind 5, which switches on the chosen
                // MoreMenuItem.
                val vaultIntent = HomeCallback(bottomBar, 5)
                val menuDialog = SecuritySettingsDialog(bottomBar.activity, vaultIntent)
                bottomBar.selectionPanel = menuDialog
                C1_2.q(menuDialog)
            }
            2 -> {
                EventLogger.logEvent("home_click_lock", null, LoggerRegistry.root)
                val firebaseAnalytics = AnalyticsHolder.analytics
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("home_click_lock", null)
                }
                val context = controller.activity
                val intent = Intent(context, LockActivity::class.java)
                // The extra is set to false to mark this as a normal launch from the home screen.
                intent.putExtra("is_from_restart_tag", false)
                context.startActivity(intent)
            }
            3 -> {
                EventLogger.logEvent("home_click_setting", null, LoggerRegistry.root)
                val firebaseAnalytics = AnalyticsHolder.analytics
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("home_click_setting", null)
                }
                val context = controller.activity
                context.startActivity(Intent(context, SettingActivity::class.java))
            }
            4 -> {
                EventLogger.logEvent("home_click_take", null, LoggerRegistry.root)
                val firebaseAnalytics = AnalyticsHolder.analytics
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("home_click_take", null)
                }
                controller.activity.captureHelper.takePicture()
            }
            5 -> {
                val securityViewModel = CollectManager.collectFolder
                val folderType = securityViewModel?.folderType
                // Kinds 5 and 6 open the collect folder or the trash folder, and do nothing if
                // that folder or its folderType is null.
                if (securityViewModel != null && folderType != null) {
                    ConvertHelper.openMediaList(controller.activity, securityViewModel.folderId, folderType.folderName)
                }
            }
            6 -> {
                val trashFolder = FolderSettings.trashFolder
                val folderType = trashFolder?.folderType
                if (trashFolder != null && folderType != null) {
                    ConvertHelper.openMediaList(controller.activity, trashFolder.folderId, folderType.folderName)
                }
            }
            else -> {
                EventLogger.logEvent("home_click_column", null, LoggerRegistry.root)
                val firebaseAnalytics = AnalyticsHolder.analytics
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("home_click_column", null)
                }
                controller.showSortDialog()
            }
        }
    }
}
