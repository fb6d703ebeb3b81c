/*
 * Handles callbacks from the image editor's save screen, switching on kind. Kind 0 receives an
 * integer and passes it, together with the saved file path, to the activity's save-state update.
 * Any other kind receives a share target and records a click event for it in two loggers. If an
 * image has been saved and the target's app is missing, it also replaces the activity's countdown
 * dialog with one that carries the target's store link. Share clicks return the saved path; kind 0
 * returns Unit.
 */
package app.edit.save

import com.brinelin.image.save.EditSaveActivity
import com.google.android.gms.internal.measurement.C1_2
import app.core.firebase.AndroidUtils
import app.list.ShareBean
import app.list.ShareTarget
import app.common.AppUtils
import app.dialogs.CountdownDialog
import app.actions.ActionDispatcher2
import app.logging.LoggerRegistry
import app.analytics.EventLogger

/**
 * The kind is fixed at construction and picks the branch; every result goes to the same activity
 * instance.
 */
class SaveActionHandler(val activity: EditSaveActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val b = activity
        when (kind) {
    0 -> {
                            val integer = o as Int
                            // The integer is forwarded unchanged; savedPath is read at call time,
                            // so it may still be null.
                            b.updateSaveState(integer, EditSaveActivity.savedPath)
                        }
    else -> {
                            val shareBean = o as ShareBean
                            // Targets are compared with equals against the ShareTarget constants.
                            // A target matching none of them skips logging but still reaches the
                            // install check below.
                            if (shareBean == ShareTarget.MORE) {
                                // Each target logs its event name both to EventLogger under the
                                // root logger and to the analytics object, the latter only when it
                                // is non-null.
                                EventLogger.logEvent("image_edit_save_click_share_more", null, LoggerRegistry.root)
                                val k = AndroidUtils.analytics
                                if (k != null) {
                                    k.logEvent("image_edit_save_click_share_more", null)
                                }
                            } else if (shareBean == ShareTarget.INSTAGRAM) {
                                EventLogger.logEvent("image_edit_save_click_share_ins", null, LoggerRegistry.root)
                                val k2 = AndroidUtils.analytics
                                if (k2 != null) {
                                    k2.logEvent("image_edit_save_click_share_ins", null)
                                }
                            } else if (shareBean == ShareTarget.WHATSAPP) {
                                EventLogger.logEvent("image_edit_save_click_share_wahtsapp", null, LoggerRegistry.root)
                                val k3 = AndroidUtils.analytics
                                if (k3 != null) {
                                    k3.logEvent("image_edit_save_click_share_wahtsapp", null)
                                }
                            } else if (shareBean == ShareTarget.FACEBOOK) {
                                EventLogger.logEvent("image_edit_save_click_share_fb", null, LoggerRegistry.root)
                                val k4 = AndroidUtils.analytics
                                if (k4 != null) {
                                    k4.logEvent("image_edit_save_click_share_fb", null)
                                }
                            } else if (shareBean == ShareTarget.MESSENGER) {
                                EventLogger.logEvent("image_edit_save_click_share_messenger", null, LoggerRegistry.root)
                                val k5 = AndroidUtils.analytics
                                if (k5 != null) {
                                    k5.logEvent("image_edit_save_click_share_messenger", null)
                                }
                            } else if (shareBean == ShareTarget.TWITTER) {
                                EventLogger.logEvent("image_edit_save_click_share_twitter", null, LoggerRegistry.root)
                                val k6 = AndroidUtils.analytics
                                if (k6 != null) {
                                    k6.logEvent("image_edit_save_click_share_twitter", null)
                                }
                            } else if (shareBean == ShareTarget.EMAIL) {
                                EventLogger.logEvent("image_edit_save_click_share_email", null, LoggerRegistry.root)
                                val k7 = AndroidUtils.analytics
                                if (k7 != null) {
                                    k7.logEvent("image_edit_save_click_share_email", null)
                                }
                            }
                            // With no saved file, the install check is skipped and the method
                            // returns null.
                            if (EditSaveActivity.savedPath != null) {
                                val pkg = shareBean.packageName
                                // A target with no package name, or whose package is already
                                // installed, gets no dialog.
                                if (pkg != null && !AppUtils.isPackageInstalled(b, pkg)) {
                                    val s = shareBean.storeUrl()
                                    // Any dialog the activity already holds is passed to C1_2.p
                                    // before the field is overwritten, so only one countdown
                                    // dialog is tracked at a time.
                                    val countdownDialog = b.countdownDialog
                                    if (countdownDialog != null) {
                                        C1_2.p(countdownDialog)
                                    }
                                    val countdownDialog2 = CountdownDialog(b)
                                    countdownDialog2.title = b.resources.getString(R.string.click_to_open)
                                    countdownDialog2.message = b.resources.getString(R.string.saved_to)
                                    // The listener keeps the store link from storeUrl, under
                                    // action code 28.
                                    countdownDialog2.listener = ActionDispatcher2(b, 28, s)
                                    b.countdownDialog = countdownDialog2
                                    C1_2.q(countdownDialog2)
                                }
                            }
                            // Share clicks return the saved path; the kind 0 branch falls through
                            // to the Unit return below.
                            return EditSaveActivity.savedPath
                        }
}
        return Unit
    }
}
