/*
 * Acts as a one-argument callback whose behaviour is chosen by `kind`, using three untyped
 * captured values: `target`, `secondary` and `payload`. Each branch casts those captures and the
 * argument `p1` to the types it needs, so a wrong combination fails with a `ClassCastException`
 * only when the callback is invoked. The branches hand media to a folder picker, apply a chosen
 * security question, rename a media item, react to a permission result, forward gallery, banner
 * and hide-dialog requests, and drive a progress dialog during import. Every branch returns
 * `Unit`, and the results go out through other callbacks, dialogs, toasts or shared lists.
 */
package app.media.actions

import android.net.Uri
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.ads2.AdSlot
import app.ads2.BannerAdManager
import app.actions.ActionCallback
import app.actions.ActionDispatcher
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.mime.MimeResolver
import app.core.toast.ToastUtils
import app.dialogs.CountdownDialog
import app.media.folder.FolderManager as FolderSettings
import recommend.RecommendItem
import app.media.MediaDataPair
import app.media.action.MediaActions
import app.media.action.MediaUtils
import app.media.bridge.CollectManager
import app.media.task.MediaTask
import app.media4.FolderManager
import app.preview.PreviewLambda
import app.result.ResultTarget
import app.scope.MainThreadRunner
import app.secret.listeners.GalleryData
import app.secret.listeners.GalleryItemCallback
import app.gallery2.GalleryResultHandler
import app.task.MediaHelper
import app.core.prefs.StorageUtil
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.brisafen.lock.LockSecurityActivity
import com.brisafen.user.bean.SecurityQuestion
import ads.preview.MediaPreviewController
import media.MediaActionHandler
import pageswitch.SecretImportController
import java.io.File
import app.core.event.EventLogger

class MediaActionLambda(val target: Any?, val secondary: Any?, val payload: Any?, val kind: Int) : (Any?) -> Unit {

    /**
     * The argument order is swapped here: the second parameter becomes `payload` and the third
     * becomes `secondary`.
     */
    constructor(target: Any?, payload: MediaData, secondary: Any?, kind: Int) : this(target, secondary, payload, kind)

    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            // Kind 0 ignores `p1`, and requires the controller's activity to be a
            // `PreviewActivity`.
            val controller = target as MediaPreviewController
            val callback = PreviewControllerLambda(controller, 2)
            val activity = controller.activity as PreviewActivity
            val recommendItem = secondary as RecommendItem
            val data = payload as MediaData
            // The media item is passed as a single-element list, along with a callback that wraps
            // the recommendation and the controller.
            FolderSettings.start(activity, arrayListOf(data), PreviewLambda(2), ActionDispatcher(5), ActionCallback(recommendItem, 3, callback))
            return
        }
        1 -> {
            (target as SecurityQuestion).setType(p1 as String)
            EventLogger.logEvent("security_question_choose_name", null, LoggerRegistry.root)
            val firebaseAnalytics = AndroidUtils.firebaseAnalytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("security_question_choose_name", null)
            }
            (secondary as TextView).setText(MimeResolver.resolve(payload as LockSecurityActivity, p1 as String))
            return
        }
        2 -> {
            val actions = target as MediaActions
            val activity = actions.activity
            val data = payload as MediaData
            val targetName = secondary as String
            // Content URIs are renamed through the media store; otherwise, or when that fails, the file itself is renamed
            val contentPath = if (URLUtil.isContentUrl(data.path)) {
                if (data.isVideo) {
                    // Videos and other media go through different updaters. Either one returns the
                    // new content path, or null, which triggers the file fallback.
                    MediaUtils.updateMediaRecord(activity, data, null, targetName, true)
                } else {
                    AndroidUtils.updateMediaLocation(activity, data, null, targetName, true)
                }
            } else null
            val resultMedia = if (contentPath != null) {
                // The returned content path is parsed into a `Uri` and turned back into media
                // data.
                w1_2.B(activity, Uri.parse(contentPath))
            } else {
                // The new path is the old parent plus the separator plus `targetName`. For
                // example, `/a/b/x.jpg` renamed to `y.jpg` gives `/a/b/y.jpg`.
                val parent = File(data.resultAbsolutePath).parent
                val newPath = MediaHelper.copyFileTo(activity, parent + File.separator + targetName, File(data.path))
                // The original data is copied rather than changed, and only the path fields, the
                // name and the modify time are updated on the copy.
                if (newPath == null) null else data.copy().apply {
                    path = newPath
                    absolutePath = newPath
                    fileName = targetName
                    modifyTime = System.currentTimeMillis()
                }
            }
            val logger = LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "showRenameDialog: resultMediaData: $resultMedia"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            val logger2 = LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "showRenameDialog: mediaData: $data"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            // When no result was produced, the rename ends silently, with no toast and no list
            // update.
            if (resultMedia != null) {
                // Each pair holds the new item first and the old item second.
                val list = arrayListOf(MediaDataPair(resultMedia, data))
                // The collection entry is updated only for items that were marked as collected.
                if (data.isCollect) {
                    CollectManager.updateCollect(resultMedia, data)
                }
                ToastUtils.show(actions.activity.getString(R.string.media_action_handler_rename_succeed))
                FolderManager.removeFolders(list)
            }
            return
        }
        3 -> {
            val result = p1 as ActivityResult
            val logger = LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = EventLogger.formatCode(result.resultCode, "requestPermission: it.resultCode: ")
                    }
                    l.logMessage(3, msg, null)
                }
            }
            // -1 is `Activity.RESULT_OK`, and in that case the callback in `target` receives true.
            if (result.resultCode == -1) {
                (target as (Any?) -> Unit).invoke(true)
            } else {
                val logger2 = LoggerRegistry.root
                if (DelegateHolder.hasLoggers()) {
                    val loggers = LoggerRegistry.loggers
                    var msg: String? = null
                    for (l in loggers) {
                        if (msg == null) {
                            if (DelegateHolder.hasLoggers()) msg = "showNoPermissionDialog: "
                        }
                        l.logMessage(3, msg, null)
                    }
                }
                val holder = secondary as ResultTarget
                (holder.dialog as CountdownDialog?)?.dismiss()
                // The preference defaults to true. The denial dialog is shown only while the
                // stored value is true.
                if (StorageUtil.getPref(true, "media_permission_not_remind") as Boolean) {
                    val act = payload as BaseActivity
                    val dialog = CountdownDialog(act).apply {
                        title = act.getString(R.string.media_selector_permission_denied_dialog_title)
                        message = act.getString(R.string.media_selector_permission_denied_dialog_content)
                        isShowIcon = true
                        text = null
                        listener = ActionDispatcher(holder, act, 6)
                        callback = ActionDispatcher(holder, act, 7)
                    }
                    // The holder keeps the new dialog so that a later denial can dismiss it.
                    holder.dialog = dialog
                    dialog.show()
                }
                (target as (Any?) -> Unit).invoke(false)
            }
            return
        }
        4 -> {
            // `p1` comes first in this constructor call, while kind 5 passes it last. The two
            // orders select different `GalleryItemCallback` constructors.
            MainThreadRunner.runOnMain(GalleryItemCallback(p1 as Boolean, target as GalleryData, payload as MediaData, secondary as GalleryResultHandler))
            return
        }
        5 -> {
            MainThreadRunner.runOnMain(GalleryItemCallback(target as GalleryData, payload as MediaData, secondary as GalleryResultHandler, p1 as Boolean))
            return
        }
        // On true, the item is removed from the shared list before the handler is told. On false,
        // the list is left unchanged.
        6, 10, 11 -> {
            val flag = p1 as Boolean
            if (flag) {
                (target as GalleryData).mediaList.remove(payload as MediaData)
            }
            (secondary as GalleryResultHandler).invoke(flag)
            return
        }
        7 -> {
            // Called with null when the import starts: the progress dialog opens, and it closes
            // when the imported items arrive.
            val importActivity = (target as SecretImportController).activity
            // The second argument is true only when `p1` is null, so the progress dialog opens on
            // that start call and closes on every later call.
            importActivity.runOnUiThread { importActivity.showProgress(null, p1 == null) }
            if (p1 == null) return
            // `p1` must be the list of imported items at this point.
            val list = p1 as ArrayList<*>
            val logger = LoggerRegistry.root
            val list2 = secondary as ArrayList<*>
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        // The logged text lists the items in `secondary`.
                        if (DelegateHolder.hasLoggers()) msg = EventLogger.formatList("importResult: progressChangeListener it: ", list2)
                    }
                    l.logMessage(3, msg, null)
                }
            }
            (target as SecretImportController).activity.runOnUiThread(MediaTask(target as SecretImportController, list, payload as (Any?) -> Unit, 9))
            return
        }
        8 -> {
            // Kind 8 forwards the container, slot, string and completion callback to the banner
            // manager unchanged.
            BannerAdManager.showBanner(target as ViewGroup, p1 as AdSlot, secondary as String, payload as () -> Unit)
            return
        }
        9 -> {
            (target as MediaActionHandler).showHideDialog(payload as MediaData, secondary as () -> Unit)
            return
        }
        else -> {
            val flag2 = p1 as Boolean
            if (flag2) {
                (target as GalleryData).mediaList.remove(payload as MediaData)
            }
            (secondary as GalleryResultHandler).invoke(flag2)
            return
        }
    }
    }
}
