/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 takes an Int status and
 * forwards it with the saved path to the activity. Any other kind takes a clicked ShareBean and
 * logs an event for the seven named targets. When a saved path exists and the target's package is
 * not installed, it shows a CountdownDialog. In that branch it returns the shared path held in
 * RemoveSaveActivity's companion.
 */
package app.removebg.handlers

import com.google.android.gms.internal.measurement.C1_2
import com.callevex.removebg.RemoveSaveActivity
import app.actions.PendingAction
import app.core.firebase.AndroidUtils
import app.common.AppUtils
import app.dialogs.CountdownDialog
import app.list.ShareBean
import app.list.ShareTarget
import app.analytics.EventLogger
import logging.LoggerRegistry

/**
 * Kind 0 forwards a status value to the activity; any other kind handles a share target click.
 */
class RemoveSaveActions(val activity: RemoveSaveActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a non-null Int or the cast throws; sharedPath is passed as it stands,
                // which may be null.
                activity.updateStatus(p1 as Int, RemoveSaveActivity.Companion.sharedPath)
                return Unit
            }
            else -> {
                // A null or non-ShareBean value throws here.
                val shareBean = p1 as ShareBean
                // Targets are matched with ==, that is equals, in this order. A ShareBean outside
                // these seven logs nothing but still reaches the installed check.
                if (shareBean == ShareTarget.MORE) {
                    EventLogger.logEvent("remove_save_click_share_more", null, LoggerRegistry.DEFAULT)
                    // Each click is logged twice: once through EventLogger with the default
                    // registry, then through Firebase Analytics, which is skipped while
                    // firebaseAnalytics is null.
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("remove_save_click_share_more", null)
                    }
                } else if (shareBean == ShareTarget.INSTAGRAM) {
                    EventLogger.logEvent("remove_save_click_share_ins", null, LoggerRegistry.DEFAULT)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("remove_save_click_share_ins", null)
                    }
                } else if (shareBean == ShareTarget.WHATSAPP) {
                    EventLogger.logEvent("remove_save_click_share_wahtsapp", null, LoggerRegistry.DEFAULT)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("remove_save_click_share_wahtsapp", null)
                    }
                } else if (shareBean == ShareTarget.FACEBOOK) {
                    EventLogger.logEvent("remove_save_click_share_fb", null, LoggerRegistry.DEFAULT)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("remove_save_click_share_fb", null)
                    }
                } else if (shareBean == ShareTarget.MESSENGER) {
                    EventLogger.logEvent("remove_save_click_share_messenger", null, LoggerRegistry.DEFAULT)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("remove_save_click_share_messenger", null)
                    }
                } else if (shareBean == ShareTarget.TWITTER) {
                    EventLogger.logEvent("remove_save_click_share_twitter", null, LoggerRegistry.DEFAULT)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("remove_save_click_share_twitter", null)
                    }
                } else if (shareBean == ShareTarget.EMAIL) {
                    EventLogger.logEvent("remove_save_click_share_email", null, LoggerRegistry.DEFAULT)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("remove_save_click_share_email", null)
                    }
                }
                // With no saved path nothing is checked, no dialog appears and the method returns
                // null.
                if (RemoveSaveActivity.Companion.sharedPath != null) {
                    // A target with a null packageName skips the installed check, so no dialog is
                    // built for it.
                    val packageName = shareBean.packageName
                    // Target app missing: replace any open dialog with a new one
                    if (packageName != null && !AppUtils.isPackageInstalled(
                            activity, packageName)
                    ) {
                        val appName = shareBean.displayName()
                        // notInstalledDialog keeps the dialog built here on the previous miss; it
                        // goes to C1_2.p before the field is overwritten below.
                        val countdownDialog = activity.notInstalledDialog
                        if (countdownDialog != null) {
                            C1_2.p(countdownDialog)
                        }
                        val dialog = CountdownDialog(activity)
                        dialog.title = activity.resources.getString(2131952129)
                        dialog.message = activity.resources.getString(2131952128)
                        // The listener receives the target's display name, so the action can refer
                        // to the missing app.
                        dialog.listener = PendingAction(activity, 6, appName)
                        activity.notInstalledDialog = dialog
                        C1_2.q(dialog)
                    }
                }
                // The same sharedPath is returned for every target, whether or not the dialog was
                // shown.
                return RemoveSaveActivity.Companion.sharedPath
            }
        }
    }
}
