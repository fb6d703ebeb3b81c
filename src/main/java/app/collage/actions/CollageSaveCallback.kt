/*
 * Handles two kinds of callback from the collage save screen, chosen by the type code. Type 0
 * passes an integer status and the static saved path to the activity's updateStatus. Other types
 * receive a ShareBean and log an analytics event for the share target. They then return the saved
 * path so the caller can share it. They return null when nothing has been saved, or when the
 * target's app is not installed; in that case a countdown dialog replaces any earlier install
 * dialog.
 */
package app.collage.actions

import app.common.AppUtils
import app.core.firebase.AndroidUtils
import app.dialogs.CountdownDialog
import app.folder3.FolderCallback
import app.list.ShareBean
import app.list.ShareTarget
import app.logging.LoggerRegistry
import com.google.android.gms.internal.measurement.C1_2
import com.callevex.collage.save.CollageSaveActivity
import app.analytics.EventLogger

/**CollageSaveActivity*/
class CollageSaveCallback(val type: Int, val activity: CollageSaveActivity) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val status = value as Int
                // The path comes from the static field that CollageCaptureCallback fills, so it
                // stays null until a capture has completed.
                activity.updateStatus(status, CollageSaveActivity.savedPath)
                return Unit
            }
            else -> {
                val target = value as ShareBean
                // Each listed target logs one event to EventLogger and, when analytics is set, to
                // analytics as well. A target not listed here logs nothing but still goes on to
                // the checks below.
                when (target) {
                    ShareTarget.MORE -> {
                        EventLogger.logEvent("collage_save_click_share_more", null, LoggerRegistry.defaultLogger)
                        AndroidUtils.analytics?.let { it.logEvent("collage_save_click_share_more", null) }
                    }
                    ShareTarget.INSTAGRAM -> {
                        EventLogger.logEvent("collage_save_click_share_ins", null, LoggerRegistry.defaultLogger)
                        AndroidUtils.analytics?.let { it.logEvent("collage_save_click_share_ins", null) }
                    }
                    ShareTarget.WHATSAPP -> {
                        EventLogger.logEvent("collage_save_click_share_wahtsapp", null, LoggerRegistry.defaultLogger)
                        AndroidUtils.analytics?.let { it.logEvent("collage_save_click_share_wahtsapp", null) }
                    }
                    ShareTarget.FACEBOOK -> {
                        EventLogger.logEvent("collage_save_click_share_fb", null, LoggerRegistry.defaultLogger)
                        AndroidUtils.analytics?.let { it.logEvent("collage_save_click_share_fb", null) }
                    }
                    ShareTarget.MESSENGER -> {
                        EventLogger.logEvent("collage_save_click_share_messenger", null, LoggerRegistry.defaultLogger)
                        AndroidUtils.analytics?.let { it.logEvent("collage_save_click_share_messenger", null) }
                    }
                    ShareTarget.TWITTER -> {
                        EventLogger.logEvent("collage_save_click_share_twitter", null, LoggerRegistry.defaultLogger)
                        AndroidUtils.analytics?.let { it.logEvent("collage_save_click_share_twitter", null) }
                    }
                    ShareTarget.EMAIL -> {
                        EventLogger.logEvent("collage_save_click_share_email", null, LoggerRegistry.defaultLogger)
                        AndroidUtils.analytics?.let { it.logEvent("collage_save_click_share_email", null) }
                    }
                }
                // With no saved file there is nothing to share, so the event is logged and null is
                // returned.
                val closure = CollageSaveActivity.savedPath
                if (closure == null) {
                    return null
                }
                val packageName = target.packageName
                // A target whose packageName is null skips the install check and gets the path
                // straight away.
                if (packageName != null && !AppUtils.isPackageInstalled(activity, packageName)) {
                    val targetName = target.displayName()
                    val alertDialog = activity.installDialog
                    // The earlier dialog, if any, is handed to C1_2.p before the new one takes its
                    // place in installDialog.
                    if (alertDialog != null) {
                        C1_2.p(alertDialog)
                    }
                    val folderDialog = CountdownDialog(activity)
                    folderDialog.title = activity.resources.getString(2131952129)
                    folderDialog.message = activity.resources.getString(2131952128)
                    // FolderCallback gets the activity, code 5 and the target's display name.
                    folderDialog.listener = FolderCallback(activity, 5, targetName)
                    activity.installDialog = folderDialog
                    C1_2.q(folderDialog)
                    // Returning null stops the share, so the caller gets no path until the app is
                    // present.
                    return null
                }
                return closure
            }
        }
    }
}
