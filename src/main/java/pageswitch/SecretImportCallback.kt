/*
 * Receives every callback of the vault import flow and branches on the type given at construction.
 * Type 0 handles activity results, types 1 and 2 handle the finished import of the two picker
 * flows, and any other type forwards a Float progress to the UI thread. Picker selections arrive
 * through MediaHelper's static fields, which are read and then cleared here. The controller's
 * pendingMediaList and pendingFolder carry the choice made in one picker until the import runs.
 */
package pageswitch

import androidx.activity.result.ActivityResult
import com.google.firebase.analytics.FirebaseAnalytics
import events.EventLogger
import app.launcher.FolderSelectStarter
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import app.secret.listeners.ProgressRunnable
import app.task.MediaHelper
import app.action.TaskInvoker
import app.core.firebase.AndroidUtils

/**
 * Being a plain function type lets one class act as activity-result listener, import callback and
 * progress callback.
 */
class SecretImportCallback(
    val controller: SecretImportController,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 instances are the ones registered in the controller's init, so the value
                // must be an ActivityResult.
                handleActivityResult(value as ActivityResult)
            }
            1 -> {
                // Type 1 ends the media-then-folder flow: pendingMediaList is cleared whatever the
                // outcome, and an empty result list only logs a failure, so no ad, rating dialog
                // or onDone runs.
                val list = value as ArrayList<*>
                controller.pendingMediaList = null
                if (list.size > 0) {
                    controller.onImportSuccess()
                    EventLogger.logEventWithLogger("secret_import_success_1", null, LoggerRegistry.root)
                    val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
                    val client = analytics
                    client?.logEvent("secret_import_success_1", null)
                } else {
                    EventLogger.logEventWithLogger("secret_import_fail_1", null, LoggerRegistry.root)
                    val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
                    val client = analytics
                    client?.logEvent("secret_import_fail_1", null)
                }
            }
            2 -> {
                // Type 2 ends the known-folder flow and clears pendingFolder in the same way.
                val list = value as ArrayList<*>
                controller.pendingFolder = null
                if (list.size > 0) {
                    controller.onImportSuccess()
                    EventLogger.logEventWithLogger("secret_import_success_2", null, LoggerRegistry.root)
                    val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
                    val client = analytics
                    client?.logEvent("secret_import_success_2", null)
                } else {
                    EventLogger.logEventWithLogger("secret_import_fail_2", null, LoggerRegistry.root)
                    val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
                    val client = analytics
                    client?.logEvent("secret_import_fail_2", null)
                }
            }
            else -> {
                // Progress must be a Float; the import runs on AppExecutors.executor, so it is
                // posted to the UI thread before ProgressRunnable touches views.
                controller.activity.runOnUiThread(ProgressRunnable(controller, value as Float, 2))
            }
        }
    }


    // 11101: media picked, folder still to choose; 11102: folder chosen; 11103: media picked for a known folder
    private fun handleActivityResult(result: ActivityResult) {
        // Result codes other than these three are ignored.
        when (result.resultCode) {
            11101 -> {
                // The static selection is copied and cleared before use, so a later result cannot
                // pick up the same media again.
                val data = MediaHelper.selectedMedias
                MediaHelper.selectedMedias = null
                controller.pendingMediaList = data
                val task = TaskInvoker(26, controller)
                DelegateHolder.debug(task)
                // The folder picker opens only when media were actually selected; the event is
                // logged either way.
                if (controller.pendingMediaList != null) {
                    val activity = controller.activity
                    FolderSelectStarter.startSecret(
                        activity.resultLauncher,
                        activity,
                        11102,
                        null,
                        activity.getString(2131952448),
                        activity.getString(2131952447),
                        true,
                        controller.secretMode
                    )
                }
                EventLogger.logEvent(null, "secret_import_select_folder")

                val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
                val client = analytics
                client?.logEvent("secret_import_select_folder", null)
            }
            11102 -> {
                if (DelegateHolder.isLoggable()) {
                    for (logger in LoggerRegistry.delegates) {
                        logger.log(3, "activityResult: CHOOSE_FOLDER_CODE this: $controller", null)
                    }
                }
                // Imports the media kept by the 11101 branch or by selectFolder; importToFolder
                // does nothing if the folder or that list is null.
                val folder = MediaHelper.selectedFolder
                MediaHelper.selectedFolder = null
                controller.importToFolder(controller.pendingMediaList, folder, SecretImportCallback(controller, 1))
            }
            11103 -> {
                // Media go straight into the folder that selectMedia stored, with no folder picker
                // in between.
                val mediaList = MediaHelper.selectedMedias
                MediaHelper.selectedMedias = null
                controller.importToFolder(mediaList, controller.pendingFolder, SecretImportCallback(controller, 2))
            }
        }
    }

}
