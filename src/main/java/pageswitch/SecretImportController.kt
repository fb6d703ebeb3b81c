/*
 * Runs the import of media into the vault. selectMedia or selectFolder stores one half of the
 * media-and-folder pair and opens a picker. SecretImportCallback turns the picker results into an
 * importToFolder call, and onImportSuccess ends a successful import with an interstitial or a
 * rating dialog. pendingMediaList, pendingFolder and onDone are shared with SecretImportCallback,
 * and each holds a single pending value.
 */
package pageswitch

import ads.AdTypeResolver
import ads.InterstitialManager
import app.executor.AppExecutors
import base.BaseActivity
import app.media.actions.AdConfigSupplier
import billing.MultiStepLambda
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import coroutine.CoroutineLauncher
import app.media.action.GrantWriteAccess
import importer.ImportLogMessage
import app.media.actions.MediaActionLambda
import app.helper.LinkLauncher
import app.launcher.FolderSelectStarter
import app.core.logging.DelegateHolder
import report.EventReporter
import app.core.dialog.RatingDialog

class SecretImportController(
    val activity: BaseActivity,
    val secretMode: Boolean
) {
    var pendingMediaList: ArrayList<*>? = null
    var pendingFolder: FolderData? = null
    /**
     * Runs after each successful import; it is set by the latest selectMedia or selectFolder call.
     */
    var onDone: (() -> Unit)? = null

    init {
        // Registering in init means activity results reach this controller from construction
        // onward.
        activity.resultListeners.add(SecretImportCallback(this, 0) as (androidx.activity.result.ActivityResult) -> Unit)
    }


    fun importToFolder(
        list: ArrayList<*>?,
        data: FolderData?,
        callback: (Any?) -> Unit
    ) {
        // When either argument is null nothing is imported and the callback is never called.
        if (data != null && list != null) {
            val onImported = MediaActionLambda(this, list, callback, 7)
            val onProgress = SecretImportCallback(this, 3)
            DelegateHolder.debug(ImportLogMessage(data, list))
            // The import task runs wrapped in GrantWriteAccess on AppExecutors.executor, with
            // progress going to the type-3 callback.
            val importTask = MultiStepLambda(onImported, onProgress, data, activity, list)
            CoroutineLauncher.launch(
                AppExecutors.executor,
                null,
                GrantWriteAccess(list as List<MediaData>, activity, importTask, null),
                3
            )
        }
    }

    fun onImportSuccess() {
        val placement = AdTypeResolver.cache.adUnitIdFour
        val adShown = InterstitialManager.showInterstitial(
            activity,
            placement,
            100, "ImportSuccess", onClosed = AdConfigSupplier(19)
        )
        EventReporter.report("Import")
        onDone?.invoke()
        // onDone runs either way; the rating dialog appears only when no interstitial was shown.
        if (!adShown) {
            RatingDialog.show(activity)
        }
    }

    fun selectMedia(folder: FolderData?, e1: () -> Unit) {
        pendingFolder = folder
        onDone = e1
        // With no folder the request code is 11101, so a folder picker follows; with a folder it
        // is 11103 and the import goes straight into it.
        LinkLauncher.launchAlbumSelect(
            activity.resultLauncher,
            activity,
            if (folder == null) 11101 else 11103,
            false,
            true, 3, 16
        )
    }

    /** [selectMedia] under the name the vault's add buttons call. */
    fun startImport(folder: FolderData?, onDone: () -> Any?) = selectMedia(folder) { onDone() }

    /**
     * Starts from media already chosen: it stores them and opens the folder picker with 11102,
     * whose result runs the import.
     */
    fun selectFolder(c1: ArrayList<*>?, e1: () -> Unit) {
        pendingMediaList = c1
        onDone = e1
        val activity = activity
        FolderSelectStarter.startSecret(
            activity.resultLauncher,
            activity,
            11102,
            null,
            activity.getString(2131952448),
            activity.getString(2131952447),
            true,
            secretMode
        )
    }

}
