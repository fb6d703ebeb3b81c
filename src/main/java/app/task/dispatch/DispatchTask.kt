/*
 * Runs one deferred action chosen by an integer selector, using four untyped constructor arguments
 * whose meaning and type depend on that selector. Case 0 schedules a transport event: it looks up
 * a backend, decorates the event, persists it inside the event store's critical section, and
 * reports the outcome to a callback. Cases 1 and 2 rename a media file or move a batch of media
 * into a folder, then update the in-memory folder lists and persist them. Case 3 fills a title and
 * subtitle, and the remaining cases forward their arguments to ad, consent, event and
 * SDK-initialisation calls. Callers must put values of the matching types in the matching
 * positions, or run() fails with a ClassCastException.
 */
package app.task.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.datatransport.runtime.backends.TransportBackend as DispatchBackend
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1_2
import com.applovin.impl.g0_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.bumptech.glide.e_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.internal.ads.v3_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.brisafen.common.BaseApplication
import com.brisafen.common.R
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import app.core.logging.DelegateHolder
import com.google.android.datatransport.TransportScheduleCallback
import app.media.folder.FolderManager
import app.gallery2.GalleryController
import logging.LoggerRegistry
import mediatask.MediaFileTask
import mediation.MintegralParams
import org.json.JSONObject
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as SqliteEventStore
import playback.AdValue
import playback.PlaybackListener
import playback.PlaybackPeriod
import sdkinit.SdkInitListener
import app.appinfo.AppInfoDao
import com.google.android.datatransport.runtime.EventInternal as EventContext
import com.google.android.datatransport.runtime.TransportContext as SendRequest
import ui.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Runnable that performs one of several deferred actions, selected by [taskId].
 */
class DispatchTask(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val taskId: Int
) : Runnable {
    /**
     * The unchecked casts are for the callback lambda and the generic list and map arguments,
     * whose element types cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any selector outside 0 to 16 falls through to the else branch and initialises the
        // Mintegral SDK.
        when(taskId) {
            // arg0 is the scheduler, arg1 the send request, arg2 the callback and arg3 the event.
            0 -> {
                val sendRequest = arg1 as SendRequest
                val backendName = sendRequest.backendName
                val callback = arg2 as TransportScheduleCallback
                val event = arg3 as EventContext
                val scheduler = arg0 as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    // When no backend is registered under the name, the callback gets an
                    // IllegalArgumentException and nothing is stored.
                    if (backend == null) {
                        val errMsg = "Transport backend '$backendName' is not registered"
                        logger.warning(errMsg)
                        callback.onSchedule(IllegalArgumentException(errMsg))
                    } else {
                        val decorated = (backend as DispatchBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = ScheduleTask(scheduler, sendRequest, decorated, 0)
                        (guard as SqliteEventStore).runCriticalSection(task)
                        // The callback receives null only after runCriticalSection returns without
                        // throwing. An exception from decorate or the critical section goes to the
                        // catch block and is passed to the callback instead.
                        callback.onSchedule(null)
                    }
                } catch (exception: Exception) {
                    logger.warning("Error scheduling event ${exception.message}")
                    callback.onSchedule(exception)
                }
            }
            // arg0 is the media item, arg1 the new base name, arg2 a Context and arg3 an optional
            // containing folder.
            1 -> {
                val media = arg0 as MediaData
                // A failure in the selection listener only posts true to failureState and does not
                // stop the rename.
                FolderManager.mediaListener?.let { listener ->
                    runCatching { listener.mediaDataDao.onMediaSelected(media) }
                        .onFailure { BaseApplication.failureState.postValue(true) }
                }
                val extension = e_2.u(media.path)
                // The value e_2.u returns for the current path is kept after a dot. For example,
                // arg1 "holiday" with the value "jpg" gives "holiday.jpg".
                val newName = "${arg1 as String}.$extension"
                val targetFilePath = media.path
                val fileL = File(targetFilePath)

                DelegateHolder.logLazy(MediaFileTask(media, 10, fileL))

                // A path with no parent directory ends the task quietly before any move is tried.
                val parentPath = fileL.parent ?: return
                val currentContext = arg2 as Context
                val renameResult = AppInfoDao(currentContext, parentPath).moveFile(fileL, newName)
                // The message is built once, and only when logging is enabled
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "dealRename: targetPath: $renameResult"
                        }
                        tree.logMessage(3, message, null)
                    }
                }
                // A null move result stops the task after logging and leaves the media fields
                // unchanged.
                if (renameResult == null) return

                // path and absolutePath both take the new path, and modifyTime is stamped with the
                // current time.
                media.path = renameResult
                media.absolutePath = renameResult
                media.fileName = e_2.w(renameResult)
                media.modifyTime = System.currentTimeMillis()

                val folderManager = FolderManager
                // Without an explicit folder, the first folder in folderMap whose mediaList
                // contains an element equal to the media item is used.
                val targetFolder = (arg3 as FolderData?) ?: folderManager.folderMap.values.mapNotNull { folder ->
                    folder.mediaList?.find { it == media }?.let { folder }
                }.firstOrNull()
                // B_2.K runs on the secret all-folder's list only when a containing folder was
                // found, because the second also is chained on the first result.
                targetFolder?.also { folder ->
                    folder.mediaList?.let { B_2.K(it) }
                }?.also {
                    folderManager.getSecretAllFolder()?.also { allFolder ->
                        allFolder.mediaList?.let { B_2.K(it) }
                    }
                }

                // The toast and both saves run even when no containing folder was found.
                ToastUtils.show(currentContext.getString(R.string.rename_success))
                folderManager.mediaListener?.saveMedia(media)
                folderManager.saveFolders(false)
            }
            // arg0 is the media list, arg1 an optional result callback, arg2 the destination
            // folder and arg3 a Context.
            2 -> {
                val mediaDataList = arg0 as ArrayList<MediaData>?
                val callback = arg1 as ((Boolean) -> Unit)?
                if (mediaDataList != null) {
                    val folder = arg2 as FolderData?
                    val folderPath = folder?.absolutePath
                    // A null list, a null folder or a folder without an absolutePath skips the
                    // work and ends in callback false.
                    if (folder != null && folderPath != null) {
                        val mContext = arg3 as Context
                        val appInfoDao = AppInfoDao(mContext, folderPath)
                        val mediaList = arrayListOf<MediaData>()
                        // The whole input list is passed to saveMediaList before any file is
                        // resolved, so it includes items that are later skipped.
                        FolderManager.mediaListener?.saveMediaList(mediaDataList)
                        for (media in mediaDataList) {
                            // Items for which resolveFile returns null are skipped and stay in
                            // their current folders.
                            val resultPath = appInfoDao.resolveFile(media.path) ?: continue
                            // The item is removed from its previous folder, looked up by
                            // parentName, and from the secret all-folder before it is reassigned.
                            media.parentName?.let { parentName ->
                                val mediaParentFolder = FolderManager.folderMap[parentName]
                                mediaParentFolder?.mediaList?.remove(media)
                                FolderManager.getSecretAllFolder()?.mediaList?.remove(media)
                            }

                            media.apply {
                                path = resultPath
                                fileName = e_2.w(resultPath)
                                absolutePath = resultPath
                                parentName = folder.folderId
                                modifyTime = System.currentTimeMillis()
                                mediaList.add(this)
                            }
                        }
                        FolderManager.addMediaToFolder(folder, mediaList)
                        // For example, 3 items with 2 resolved give true and a toast, while 0
                        // resolved give false and no toast. The return prevents the false call
                        // below.
                        callback?.invoke(mediaList.isNotEmpty())
                        if (mediaList.isNotEmpty()) {
                            ToastUtils.show(mContext.resources.getString(R.string.hide_success))
                        }
                        return
                    }
                }
                callback?.invoke(false)
            }
            // arg0 is the controller, arg1 an optional name, arg2 an optional path and arg3 the
            // media whose modifyTime is shown.
            3 -> {
                val controller = arg0 as GalleryController
                val cardItemBinding = controller.activity.binding
                val name = arg1 as String?
                val path = arg2 as String?
                cardItemBinding?.titleText?.text = name ?: path
                val modifyTime = (arg3 as MediaData).modifyTime
                // The time is formatted as hours and minutes in the device's default locale and
                // time zone.
                val date = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(modifyTime))
                val subtitleBinding = controller.activity.binding
                // With name "a", path "/x" and a time of 14:05, the title is "a" and the subtitle
                // "/x 14:05". With a null name, the title is "/x" and the subtitle "14:05".
                subtitleBinding?.subtitleText?.text = if (name != null) "$path $date" else date
            }
            4 -> {
                // The four arguments are forwarded in the same order they were stored.
                a1_2.b(
                    arg0 as a1_2,
                    arg1 as com.applovin.impl.adview.a_2,
                    arg2 as Activity,
                    arg3 as String
                )
            }
            5 -> {
                val fullscreenAd = arg0 as h2_2
                val container = arg1 as ViewGroup
                val activity = arg2 as Activity
                val observer = arg3 as AppLovinFullscreenAdViewObserver
                // The container stored as arg1 is passed last, after the activity and the
                // observer.
                h2_2.e(fullscreenAd, activity, observer, container)
            }
            6 -> {
                // The four arguments are forwarded in the same order they were stored.
                com.applovin.impl.i_2.a(
                    arg0 as com.applovin.impl.i_2,
                    arg1 as com.applovin.impl.i_2.b_2,
                    arg2 as String,
                    arg3 as String
                )
            }
            7 -> {
                val listener = arg0 as AppLovinAdViewEventListener
                val ad = arg1 as AppLovinAd
                val adView = arg2 as AppLovinAdView
                val errorCode = arg3 as AppLovinAdViewDisplayErrorCode
                // The listener, ad, view and error code are forwarded unchanged to l2.a.
                l2.a(listener, ad, adView, errorCode)
            }
            8 -> {
                val adImpl = arg0 as MaxFullscreenAdImpl
                val activity = arg1 as Activity
                val context = arg2 as Context
                val ad = arg3 as com.applovin.impl.h_2
                // arg0 is the receiver, and the other three arguments are passed in order.
                adImpl.g(activity, context, ad)
            }
            9 -> {
                val adImpl = arg0 as MaxFullscreenAdImpl
                val placement = arg1 as String
                val customData = arg2 as String
                val activity = arg3 as Activity
                // arg0 is the receiver, called with the placement, the custom data and the
                // activity.
                adImpl.d(placement, customData, activity)
            }
            10 -> {
                val cmp = arg0 as com.applovin.impl.privacy.cmp.a_2
                val formError = arg1 as FormError
                val settings = arg2 as g0_2
                val cmpCallback = arg3 as com.applovin.impl.privacy.cmp.a_2.a_3
                // The settings and callback come first, ahead of the consent object and the form
                // error, unlike their storage order.
                com.applovin.impl.privacy.cmp.a_2.g(settings, cmpCallback, cmp, formError)
            }
            11 -> {
                val eventService = arg0 as EventServiceImpl
                val eventName = arg1 as String
                val parameters = arg2 as Map<*, *>
                val extras = arg3 as Map<*, *>
                // arg0 is the receiver, given the event name and two maps.
                eventService.b(eventName, parameters, extras)
            }
            12 -> {
                // The four arguments are forwarded in the same order they were stored.
                com.applovin.impl.sdk.c_2.b(
                    arg0 as com.applovin.impl.sdk.c_2,
                    arg1 as File,
                    arg2 as com.applovin.impl.sdk.c_2.c_3,
                    arg3 as com.applovin.impl.sdk.c_2.a_2
                )
            }
            13 -> {
                (arg1 as com.applovin.impl.sdk.j).e(
                    arg0 as String,
                    arg2 as ImageView,
                    arg3 as Uri
                )
            }
            14 -> {
                val source = arg0 as z1_2
                val key = arg1 as String
                val target = arg2 as y1_2
                val json = arg3 as JSONObject
                // The four arguments are forwarded in the same order they were stored.
                z1_2.a(source, key, target, json)
            }
            15 -> {
                (arg0 as UserMetadata).c(arg1 as String, arg2 as Map<*, *>, arg3 as List<*>)
            }
            16 -> {
                // Only field b of arg0 is used, as the index passed to the listener.
                val index = (arg0 as v3_2).b
                val listener = arg1 as PlaybackListener
                val period = arg2 as PlaybackPeriod
                val adValue = arg3 as AdValue
                listener.onPlaybackEvent(index, period, adValue)
            }
            else -> {
                // arg0 is unused. arg1 is the string map of settings, arg2 the Context and arg3
                // the parameters for the init listener.
                val sdk = MintegralMediationAdapter.b
                val params = arg3 as MintegralParams
                val context = arg2 as Context
                val initListener = SdkInitListener(context, params)
                sdk.init(arg1 as Map<String, String>, context, initListener)
            }
        }
    }
}
