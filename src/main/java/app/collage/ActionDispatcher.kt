/*
 * Runs one of five handlers chosen by kind, with channel and payload as captured context whose
 * types differ per kind. Kind 0 applies a custom collage ratio, stores both spans in preferences
 * and pushes the item through CollageAdapter selection and its callback. Kind 1 measures the
 * tapped view's screen bounds and starts the open animation. Kind 2 reacts to a load result on the
 * home screen. Kinds 3 and above build MediaDataPair entries and append them to a list.
 */
package app.collage

import android.graphics.RectF
import android.net.Uri
import android.view.View
import ads.ConsentManager
import ads.monitor.ScreenStateMonitor
import app.action.ActionCallback
import app.collage3.CollageItem
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.home.HomePresenter
import app.media.MediaDataPair
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.album.AlbumRepeatActivity
import albumbinding.AlbumRepeatActivityBinding
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity
import app.util.ScreenUtils

import app.core.logging.EventLogger
import app.core.log.LogTree

/**
 * Every branch casts p1, p2, channel and payload to the types its kind expects, so a kind paired
 * with the wrong arguments fails with ClassCastException rather than returning null.
 */
class ActionDispatcher(val channel: Any?, val kind: Int, val payload: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val rowSpan = p1 as Int
                val colSpan = p2 as Int
                EventLogger.logEvent("collage_ratio_custom_confirm", null, LoggerRegistry.root)
                AndroidUtils.analytics?.logEvent("collage_ratio_custom_confirm", null)
                val collageItem = channel as CollageItem
                collageItem.rowSpan = rowSpan
                collageItem.colSpan = colSpan
                StorageUtil.putPref(rowSpan, "custom_ratio1_key")
                StorageUtil.putPref(colSpan, "custom_ratio2_key")
                // Scale is rows over columns as a float: 16 and 9 give about 1.78, and 1 and 1
                // give 1.0; a colSpan of 0 yields an infinite or NaN float instead of throwing.
                collageItem.scale = rowSpan * 1.0f / colSpan
                val adapter = payload as CollageAdapter
                // setSelectedRatio runs before the callback, so the ratio holders already show the
                // new selection when the callback receives the item; the callback must be an
                // ActionCallback or the cast throws.
                adapter.setSelectedRatio(collageItem)
                (adapter.callback as ActionCallback).invoke(collageItem)
                Unit
            }
            1 -> {
                val source = p1 as View
                val mediaData = p2 as MediaData
                AlbumRepeatActivity.defaultCode
                val location = IntArray(2)
                // location receives the view's top-left corner on screen; a 200 by 150 view at
                // (100, 400) gives the rectangle (100, 400, 300, 550).
                source.getLocationOnScreen(location)
                val left = location[0].toFloat()
                val top = location[1].toFloat()
                val right = (location[0] + source.getWidth()).toFloat()
                val bottom = (location[1] + source.getHeight()).toFloat()
                val selectionBounds = RectF(left, top, right, bottom)
                val statusBarHeight = ScreenUtils.getStatusBarHeight(channel as AlbumRepeatActivity)
                val binding = payload as AlbumRepeatActivityBinding
                binding.scaleLayout.startOpenAnimation(mediaData.path, selectionBounds, statusBarHeight)
                Unit
            }
            2 -> {
                val isSuccess = p1 as Boolean
                val error = p2 as Int
                if (isSuccess) {
                    // The message is built once, at the first logger, and every registered logger
                    // then receives it at level 3; with no loggers nothing is formatted.
                    if (LogTree.isLoggable()) {
                        var message: String? = null
                        for (logger in LoggerRegistry.loggers) {
                            if (message == null && LogTree.isLoggable()) {
                                message = "subscribe: onLoadSuccess"
                            }
                            logger.logMessage(3, message, null)
                        }
                    }
                    val activity = channel as HomeActivity
                    if (!activity.isFinishing()) {
                        if (LogTree.isLoggable()) {
                            var message: String? = null
                            for (logger in LoggerRegistry.loggers) {
                                if (message == null && LogTree.isLoggable()) {
                                    message = "subscribe: onLoadSuccess.show"
                                }
                                logger.logMessage(3, message, null)
                            }
                        }
                        val logger = payload as ScreenStateMonitor
                        // Reached only while the activity is not finishing: an uninitialized
                        // monitor leads to the consent form, skipped when ConsentManager.instance
                        // is null, and an initialized one is just enabled.
                        if (!logger.initialized) {
                            val manager = ConsentManager.instance
                            manager?.showConsentForm(activity)
                        } else {
                            logger.enabled = true
                        }
                    }
                } else {
                    if (LogTree.isLoggable()) {
                        var message: String? = null
                        for (logger in LoggerRegistry.loggers) {
                            if (message == null && LogTree.isLoggable()) {
                                message = EventLogger.formatMessage(error, "subscribe: onLoadFailure: ")
                            }
                            logger.logMessage(3, message, null)
                        }
                    }
                }
                Unit
            }
            3 -> {
                val source = p1 as MediaData
                val uriString = p2 as String
                val activity = (channel as HomePresenter).activity
                val mediaData = w1_2.B(activity, Uri.parse(uriString))
                // Only a non-null result from w1_2.B is paired with the source and added to
                // payload; the result is returned either way.
                if (mediaData != null) {
                    val item = MediaDataPair(mediaData, source)
                    (payload as ArrayList<Any>).add(item)
                }
                mediaData
            }
            else -> {
                val source = p1 as MediaData
                val uriString = p2 as String
                // The copy points both path fields at uriString, gets the current time in
                // milliseconds and takes payload, possibly null, as its parent name; the pair of
                // copy and original goes into channel.
                val newData = source.copy()
                newData.path = uriString
                newData.absolutePath = uriString
                newData.modifyTime = System.currentTimeMillis()
                val folderName = payload as String?
                newData.parentName = folderName
                val item = MediaDataPair(newData, source)
                (channel as ArrayList<Any>).add(item)
                newData
            }
        }
    }
}
