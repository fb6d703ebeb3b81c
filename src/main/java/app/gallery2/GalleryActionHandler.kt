/*
 * Runs one viewer action on a single media item, chosen by the kind fixed at construction and, for
 * menu actions, by the menu item passed to invoke. Every path reads the host controller's
 * dataFactory and branches on its galleryType: type 0 goes through FolderManager,
 * SecretFolderSelectStarter and a MediaActionHandler, while any other type goes through
 * FolderSettings, FolderCache, FolderSelectStarter and MediaActions. Menu actions first record an
 * analytics event, then act either on the page the view pager currently shows or on the
 * constructor's mediaData. Results come back through GalleryResultHandler, GalleryActionCallback
 * and MediaActionLambda objects tagged with small integers that this class never reads itself.
 */
package app.gallery2

import app.media.actions.MediaActionLambda
import app.actionmenu.MediaActionMenuItem
import app.adapter.CallbackAdapter
import app.callback.DefaultCallback
import app.common.DelegatingCallback
import app.common.SimpleCallback
import app.core.io.ToastUtils
import app.core.logging.LoggerRegistry
import app.dialogs.CountdownDialog
import app.folderselect.FolderSelectStarter
import app.media.folder.FolderManager as FolderSettings
import pageswitch.SecretImportController as MediaLockHelper
import app.media.action.MediaActions
import app.media.action.MediaUtils
import billing.SubscriptionManager
import app.media.folder.FolderManager
import app.secret.listeners.GalleryItemCallback
import app.media.folder.MediaOperationCallback
import app.media4.FolderManager as FolderCache
import app.messages.MessageSupplier
import app.operation.OperationCallback
import media.MediaActionHandler
import app.secret.select.SecretFolderSelectStarter
import app.viewer.GalleryActivityCallback
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.gallery.GalleryActivity
import kotlin.NoWhenBranchMatchedException
import app.core.firebase.AndroidUtils
import app.core.events.EventLogger
import app.core.firebase.AnalyticsUtils

/**
 * Callback for gallery viewer actions on [mediaData]; [kind] selects which action runs when invoked.
 */
class GalleryActionHandler(
    val host: GalleryController,
    val mediaData: MediaData,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * The value argument is used only when kind is 1, where it must be a MediaActionMenuItem;
     * kinds 0, 2 and every other value ignore it. Each folder call receives a new one-element list
     * holding only the item.
     */
    override fun invoke(value: Any?) {
        // Kind 0 hands the item to FolderManager.processMediaFiles, kind 1 dispatches a menu
        // choice, kind 2 calls deleteMediaItems, and any other value, negative ones included,
        // takes the deleteMediaFiles path at the bottom.
        when (kind) {
            0 -> {
                val controller = host
                val dataSource = controller.dataFactory
                val callback = GalleryResultHandler(controller, 4)
                val item = mediaData
                // Only galleryType 0 makes a call for kind 0; for any other type the branch
                // returns without doing anything.
                when (dataSource.galleryType) {
                    0 -> {
                        // In galleryType 0 the holder slot carries the GalleryActivity. A null
                        // holder skips the call, and a holder of another class makes this cast
                        // throw ClassCastException.
                        val activity = dataSource.holder as GalleryActivity?
                        if (activity != null) {
                            // The two GalleryActivityCallback objects differ only by their tags 0
                            // and 1, while the DelegatingCallback carries the data source and the
                            // result handler tagged 4.
                            FolderManager.processMediaFiles(
                                activity,
                                arrayListOf(item),
                                GalleryActivityCallback(activity, 0),
                                GalleryActivityCallback(activity, 1),
                                DelegatingCallback(dataSource, 15, callback)
                            )
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                // The cast is not nullable, so a null or non-menu value throws here before any
                // event is logged.
                val menuItem = value as MediaActionMenuItem
                // mediaItem is the constructor's item; the open, rename, lock and print actions
                // ignore it and read whatever item sits at the view pager's current page, so the
                // two can differ.
                val mediaItem = mediaData
                val controller = host
                // Menu entries in order: lock, open with, rename, move, copy, cover, set as, print
                when (menuItem.ordinal) {
                    0 -> {
                        // Every menu action logs its event name twice: to the app logger through
                        // EventLogger and, when the Firebase Analytics instance exists, to
                        // Firebase; a null instance only skips the second copy.
                        EventLogger.logEvent("gallery_more_lock", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_more_lock", null)
                        }
                        val dataSource = controller.dataFactory
                        val viewPosition = controller.binding.viewPager.currentItem
                        val callback = GalleryActionCallback(controller, 1)
                        val activity = controller.activity
                        when (dataSource.galleryType) {
                            // In galleryType 0 the lock action ends after logging.
                            0 -> {}
                            else -> {
                                // getOrNull yields null for a position past the end of mediaList,
                                // for example position 5 in a four-item list, and then no folder
                                // selection starts.
                                val current = dataSource.mediaList.getOrNull(viewPosition)
                                // An existing MediaLockHelper in the holder is reused; otherwise a
                                // new one is built for the activity and stored back, even when
                                // current turns out null, so later lock requests share it. A
                                // holder of another non-null class makes this cast throw.
                                var locker = dataSource.holder as MediaLockHelper?
                                if (locker == null) {
                                    locker = MediaLockHelper(activity, true)
                                }
                                dataSource.holder = locker
                                if (current != null) {
                                    // GalleryItemCallback receives the data source, the item being
                                    // locked and the GalleryActionCallback tagged 1.
                                    locker.selectFolder(
                                        arrayListOf(current),
                                        GalleryItemCallback(true, dataSource, current, callback)
                                    )
                                }
                            }
                        }
                    }
                    1 -> {
                        EventLogger.logEvent("gallery_more_open", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_more_open", null)
                        }
                        val dataSource = controller.dataFactory
                        val viewPosition = controller.binding.viewPager.currentItem
                        // Both branches read the current page through getMediaData. Type 0 expects
                        // mediaActions to be a MediaActionHandler and other types a MediaActions;
                        // a null value skips the call, while an object of another class makes the
                        // cast throw.
                        when (dataSource.galleryType) {
                            0 -> {
                                // Position logging runs only when the main logger is enabled. The
                                // message is built at most once, at the first enabled logger in
                                // the registry, and that same string is passed to each later
                                // logger.
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (logger in LoggerRegistry.loggers) {
                                        if (message == null && logger.isEnabled()) {
                                            message = EventLogger.formatPosition(
                                                viewPosition,
                                                "dealOpenWidth: curPosition: "
                                            )
                                        }
                                        logger.log(3, message, null)
                                    }
                                }
                                // A null item from getMediaData ends the action quietly, with no
                                // message to the user.
                                val current = dataSource.getMediaData(viewPosition)
                                if (current != null) {
                                    val handler = dataSource.mediaActions as MediaActionHandler?
                                    if (handler != null) {
                                        handler.openWith(current)
                                    }
                                }
                            }
                            else -> {
                                val current = dataSource.getMediaData(viewPosition)
                                if (current != null) {
                                    val actions = dataSource.mediaActions as MediaActions?
                                    if (actions != null) {
                                        actions.openWith(current)
                                    }
                                }
                            }
                        }
                    }
                    2 -> {
                        EventLogger.logEvent("gallery_more_rename", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_more_rename", null)
                        }
                        val dataSource = controller.dataFactory
                        val viewPosition = controller.binding.viewPager.currentItem
                        when (dataSource.galleryType) {
                            0 -> {
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (logger in LoggerRegistry.loggers) {
                                        if (message == null && logger.isEnabled()) {
                                            message = EventLogger.formatPosition(
                                                viewPosition,
                                                "dealRename: curPosition: "
                                            )
                                        }
                                        logger.log(3, message, null)
                                    }
                                }
                                val current = dataSource.getMediaData(viewPosition)
                                if (current != null) {
                                    val handler = dataSource.mediaActions as MediaActionHandler?
                                    if (handler != null) {
                                        val renameCallback = DefaultCallback(18)
                                        // Type 0 also passes the data source's folder, which may
                                        // be null; other types rename with only the item and the
                                        // callback. Both paths use a DefaultCallback tagged 18.
                                        handler.showRenameDialog(current, dataSource.folder, renameCallback)
                                    }
                                }
                            }
                            else -> {
                                val current = dataSource.getMediaData(viewPosition)
                                if (current != null) {
                                    val actions = dataSource.mediaActions as MediaActions?
                                    if (actions != null) {
                                        actions.showRenameDialog(current, DefaultCallback(18))
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        // Move and copy act on the constructor's mediaData rather than the current
                        // page, and the picker opens at that item's parentName.
                        EventLogger.logEvent("gallery_more_move", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_more_move", null)
                        }
                        val dataSource = controller.dataFactory
                        val activity = controller.activity
                        when (dataSource.galleryType) {
                            0 -> {
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (logger in LoggerRegistry.loggers) {
                                        if (message == null && logger.isEnabled()) {
                                            message = "startMove: "
                                        }
                                        logger.log(3, message, null)
                                    }
                                }
                                // Type 0 opens the secret folder picker and other types the plain
                                // one; both deliver to the activity's folderResultLauncher. 1101
                                // is passed only from move and 1102 only from copy, so the result
                                // can be told apart by its request code, and the two string pairs
                                // differ in the same way.
                                SecretFolderSelectStarter.start(
                                    activity.folderResultLauncher,
                                    activity,
                                    1101,
                                    mediaItem.parentName,
                                    activity.getString(2131952238),
                                    activity.getString(2131952236)
                                )
                            }
                            else -> {
                                FolderSelectStarter.start(
                                    activity.folderResultLauncher,
                                    activity,
                                    1101,
                                    mediaItem.parentName,
                                    activity.getString(2131952238),
                                    activity.getString(2131952236)
                                )
                            }
                        }
                    }
                    4 -> {
                        EventLogger.logEvent("gallery_more_copy", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_more_copy", null)
                        }
                        val dataSource = controller.dataFactory
                        val activity = controller.activity
                        when (dataSource.galleryType) {
                            0 -> {
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (logger in LoggerRegistry.loggers) {
                                        if (message == null && logger.isEnabled()) {
                                            message = "startCopy: "
                                        }
                                        logger.log(3, message, null)
                                    }
                                }
                                // Same call as the move branch, but with request code 1102 and the
                                // copy title and label strings.
                                SecretFolderSelectStarter.start(
                                    activity.folderResultLauncher,
                                    activity,
                                    1102,
                                    mediaItem.parentName,
                                    activity.getString(2131951806),
                                    activity.getString(2131951804)
                                )
                            }
                            else -> {
                                FolderSelectStarter.start(
                                    activity.folderResultLauncher,
                                    activity,
                                    1102,
                                    mediaItem.parentName,
                                    activity.getString(2131951806),
                                    activity.getString(2131951804)
                                )
                            }
                        }
                    }
                    5 -> {
                        EventLogger.logEvent("gallery_more_cover", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_more_cover", null)
                        }
                        val dataSource = controller.dataFactory
                        val activity = controller.activity
                        when (dataSource.galleryType) {
                            0 -> {
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (logger in LoggerRegistry.loggers) {
                                        if (message == null && logger.isEnabled()) {
                                            message = "dealSetCover: mediaData: $mediaItem"
                                        }
                                        logger.log(3, message, null)
                                    }
                                }
                                // The folder's coverImage becomes the path of mediaData, not of
                                // the current page. With no folder the action ends silently,
                                // without a toast.
                                val mediaFolder = dataSource.folder
                                if (mediaFolder != null) {
                                    mediaFolder.coverImage = mediaItem.path
                                    // Type 0 persists through FolderManager: it notifies the
                                    // folder change, then saves all folders with true, and the
                                    // toast appears only after both calls return.
                                    FolderManager.notifyFolderChanged(mediaFolder)
                                    FolderManager.saveFolders(true)
                                    ToastUtils.show(activity.getString(2131952463))
                                }
                            }
                            else -> {
                                val mediaFolder = dataSource.folder
                                if (mediaFolder != null) {
                                    mediaFolder.coverImage = mediaItem.path
                                    // Other types store the updated folder in FolderCache, then
                                    // post the full list from getFolders through
                                    // FolderCache.handler so its value carries the new cover.
                                    FolderCache.insertFolder(mediaFolder)
                                    FolderCache.handler.postValue(FolderCache.getFolders())
                                    // Both branches show the same string resource as their
                                    // confirmation toast.
                                    ToastUtils.show(activity.getString(2131952463))
                                }
                            }
                        }
                    }
                    6 -> {
                        EventLogger.logEvent("gallery_click_set_as", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_click_set_as", null)
                        }
                        val isVideo = mediaItem.isVideo
                        val activity = controller.activity
                        // Videos need premium (SubscriptionManager.hasPremium); without it a toast is shown
                        // and nothing else happens. Images skip this check.
                        if (isVideo) {
                            if (!SubscriptionManager.hasPremium) {
                                ToastUtils.show(activity.getString(2131952675))
                                return
                            }
                        }
                        // Only premium users reach here with a video. When galleryData's viewType
                        // is 6 or 7, a CountdownDialog with title, message, button text and
                        // GalleryResultHandler tag 6 as listener is passed to C1_2.q and the
                        // method returns, so showWallpaperAction is not called from here. Example:
                        // a video with premium and viewType 7 gets the dialog; viewType 3 or a
                        // null galleryData goes on to showWallpaperAction(true).
                        if (isVideo) {
                            val galleryData = activity.galleryData
                            // The two tests together amount to galleryData?.viewType being 6 or 7;
                            // a null galleryData fails both.
                            if ((galleryData != null && galleryData.viewType == 6) ||
                                (galleryData != null && galleryData.viewType == 7)
                            ) {
                                val dialog = CountdownDialog(activity)
                                dialog.title = activity.getString(2131952365)
                                dialog.message = activity.getString(2131952438)
                                dialog.buttonText = activity.getString(2131952499)
                                dialog.listener = GalleryResultHandler(controller, 6)
                                C1_2.q(dialog)
                                return
                            }
                        }
                        // Images always end here with false; videos end here only with premium and
                        // outside viewType 6 and 7.
                        controller.showWallpaperAction(isVideo)
                    }
                    7 -> {
                        EventLogger.logEvent("gallery_more_print", null, LoggerRegistry.logger)
                        val analytics = AnalyticsUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("gallery_more_print", null)
                        }
                        val dataSource = controller.dataFactory
                        val viewPosition = controller.binding.viewPager.currentItem
                        // Print reads the current page the same way as open: type 0 calls
                        // saveToGallery on a MediaActionHandler, other types call notifyImageSaved
                        // on MediaActions, and each call is skipped when the item or the action
                        // object is null.
                        when (dataSource.galleryType) {
                            0 -> {
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (logger in LoggerRegistry.loggers) {
                                        if (message == null && logger.isEnabled()) {
                                            message = EventLogger.formatPosition(
                                                viewPosition,
                                                "dealPrint: curPosition: "
                                            )
                                        }
                                        logger.log(3, message, null)
                                    }
                                }
                                val current = dataSource.getMediaData(viewPosition)
                                if (current != null) {
                                    val handler = dataSource.mediaActions as MediaActionHandler?
                                    if (handler != null) {
                                        handler.saveToGallery(current)
                                    }
                                }
                            }
                            else -> {
                                val current = dataSource.getMediaData(viewPosition)
                                if (current != null) {
                                    val actions = dataSource.mediaActions as MediaActions?
                                    if (actions != null) {
                                        actions.notifyImageSaved(current)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Only ordinals 0 through 7 are handled; a menu item with a higher ordinal
                        // passes the cast above and then throws NoWhenBranchMatchedException here.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> {
                val controller = host
                val dataSource = controller.dataFactory
                // The result handler is tagged 5 here, 4 for kind 0 and 3 for the other delete
                // kind; the MediaActionLambda tag also differs by galleryType (6 or 12).
                val callback = GalleryResultHandler(controller, 5)
                val item = mediaData
                val context = controller.activity
                // FolderSettings is an import alias for the same app.media.folder.FolderManager
                // class, so both branches call one class: type 0 uses the three-argument
                // deleteMediaItems, other types the overload that adds OperationCallback(2) and
                // SimpleCallback(5).
                when (dataSource.galleryType) {
                    0 -> {
                        FolderManager.deleteMediaItems(
                            context,
                            arrayListOf(item),
                            MediaActionLambda(dataSource, item, callback, 6)
                        )
                    }
                    else -> {
                        FolderSettings.deleteMediaItems(
                            context,
                            arrayListOf(item),
                            OperationCallback(2),
                            SimpleCallback(5),
                            MediaActionLambda(dataSource, item, callback, 12)
                        )
                    }
                }
            }
            else -> {
                // Reached for kind 3 and for any other kind that is not 0, 1 or 2. The
                // MediaActionLambda built below is tagged 5 for type 0 and 11 for other types.
                val controller = host
                val dataSource = controller.dataFactory
                val callback = GalleryResultHandler(controller, 3)
                val item = mediaData
                val context = controller.activity
                when (dataSource.galleryType) {
                    0 -> {
                        // The debug entry is given a MessageSupplier built from the data source,
                        // tag 13 and the item, rather than a finished string.
                        LoggerRegistry.logger.debug(MessageSupplier(dataSource, 13, item))
                        val resultCallback = MediaActionLambda(dataSource, item, callback, 5)
                        // In type 0, secret folders go to deleteMediaFiles and all other folders
                        // to deleteMediaFilesAlt; both receive the same result callback.
                        if (dataSource.isSecretFolder()) {
                            FolderManager.deleteMediaFiles(
                                context,
                                arrayListOf(item),
                                resultCallback
                            )
                        } else {
                            FolderManager.deleteMediaFilesAlt(
                                context,
                                arrayListOf(item),
                                resultCallback
                            )
                        }
                    }
                    else -> {
                        val resultCallback = MediaActionLambda(dataSource, item, callback, 11)
                        // Cloud folders do not call a FolderSettings delete method: a
                        // MediaOperationCallback with the list, the result callback, the context
                        // and tag 2 is submitted to FolderSettings.executor.
                        if (dataSource.isCloudFolder()) {
                            val list = arrayListOf(item)
                            FolderSettings.executor.execute(
                                MediaOperationCallback(list, resultCallback, context, 2)
                            )
                        } else {
                            // Non-cloud folders use the same OperationCallback(2) and
                            // SimpleCallback(5) pair as kind 2, but only this path wraps the
                            // result callback in a CallbackAdapter tagged 25.
                            FolderSettings.deleteMediaFiles(
                                context,
                                arrayListOf(item),
                                OperationCallback(2),
                                SimpleCallback(5),
                                CallbackAdapter(25, resultCallback)
                            )
                        }
                    }
                }
            }
        }
    }
}
