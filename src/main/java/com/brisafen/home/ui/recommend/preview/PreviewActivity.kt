/*
 * Shows a full-screen preview of an item list that another screen leaves in a shared property of
 * AndroidUtils, and hands the pager, dialogs and ads to a MediaPreviewController built in
 * initContent. initContent must run first, because it takes the waiting data, closes the screen at
 * once when there is none, and registers the observer that releaseResources later removes.
 * Orientation follows the landscape flag, which updateOrientation stores and
 * onConfigurationChanged applies again. finish and onStop send their hide and pause events to the
 * main logger and, when it is set, to the analytics instance.
 */
package com.brisafen.home.ui.recommend.preview

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.binding2.ActivityMainBinding
import fragments.DisplayUtils
import androidx.core.os.bundleOf
import cache.CacheManager
import com.brinelin.image.save.EditSaveActivity
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.home.R
import app.dialogs.CountdownDialog
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import logregistry.LoggerRegistry
import app.media.action.MediaActions
import app.actionmenu.MediaInfoDialog
import ads.preview.MediaPreviewController
import util.events.ItemList
import app.dispatch2.ChangeObserver
import app.dispatch2.ClickDispatcher
import app.dispatch2.DispatchRunnable
import app.action2.PreviewPagerAdapter
import app.action2.VideoViewHolder
import app.recommend.RecommendDownloader
import eventlog.EventLogger

class PreviewActivity : BaseActivity() {

    companion object {
        /**
         * Passed as the code to the navigation icon's ClickDispatcher.
         */
        const val defaultCode = 0
    }

    /**
     * Stays null until initContent has both a binding and preview data, so every use goes through
     * a null-safe call.
     */
    var controller: MediaPreviewController? = null
    var binding: ActivityMainBinding? = null
    var previewData: ItemList? = null
    /**
     * Last orientation requested through updateOrientation; onConfigurationChanged passes it back
     * in, so the same request holds after a configuration change.
     */
    var landscape: Boolean = false

    /**
     * Bar mode 4 is chosen only when landscape is wanted and the screen is not yet landscape. For
     * example, needLandscape=true with isLandscape=false gives 4, while a screen that is already
     * landscape or a portrait request gives 3. Both layout runnables are posted to their views'
     * queues, each with its own code, and both get the orientation read before the bar change.
     */
    fun updateOrientation(needLandscape: Boolean) {
        landscape = needLandscape
        val currentLanscape = isLandscape
        DisplayUtils.with(this).apply {
            setBarMode(if (needLandscape && !currentLanscape) 4 else 3)
            barParams.fullScreen = true
            init()
        }
        binding?.linearLayout12?.let { view ->
            view.post(DispatchRunnable(view, currentLanscape, this, 0))
        }
        binding?.contentLayout?.let { view ->
            view.post(DispatchRunnable(view, currentLanscape, this, 1))
        }
        // The bottom view is shown only in portrait.
        binding?.bottomView?.visibility = if (currentLanscape) View.GONE else View.VISIBLE
    }

    /**
     * initContent registers this observer with observeForever, which keeps it active whatever the
     * lifecycle state, so releaseResources must remove it.
     */
    val changeObserver = ChangeObserver(0, this)

    override fun getThemeResId(): Int {
        return R.style.MainActivityThemePreview
    }

    override fun finish() {
        val mainLogger = LoggerRegistry.main
        if (DelegateHolder.isLoggable()) {
            // the message is built once, by the first logger that accepts it
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = EventLogger.format(requestedOrientation, "finish: requestedOrientation: ")
                }
                logger.log(3, message, null)
            }
        }
        // The same bundle goes to both sinks, so both record custom_param=noError.
        val bundle = bundleOf("custom_param" to "noError")
        EventLogger.logEventTo("preview_hide", bundle, mainLogger)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("preview_hide", bundle)
        }
        super.finish()
    }

    override fun onBackPressed() {
        // In landscape, back only asks for portrait and keeps the screen open; a second back press
        // then leaves.
        if (isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
            // super.onBackPressed runs only when finish did not take effect.
            if (!isFinishing) super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the stored request again so the bars and layout match the new configuration.
        updateOrientation(landscape)
        controller?.also { controller ->
            (controller.pagerAdapter as PreviewPagerAdapter?)?.videoHolders?.forEach { vh -> vh as VideoViewHolder
                // Each holder's fullscreen button shows the exit icon in landscape and the enter
                // icon in portrait.
                val l = vh.adapter.activity.isLandscape
                vh.playerView.findViewById<ImageButton>(R.id.exo_fullscreen).setImageResource(if (l) R.drawable.ic_fullscreen_exit_24 else R.drawable.ic_fullscreen_24)
            }
            (controller.infoDialog as MediaInfoDialog?)?.let { C1_2.p(it) }
            controller.loadAd()
        }
    }

    override fun onStop() {
        super.onStop()
        controller?.also { controller ->
            (controller.pagerAdapter as PreviewPagerAdapter?)?.currentVideoHolder?.also { vh ->
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "ExoViewTT:: $vh pause: "
                        }
                        logger.log(3, message, null)
                    }
                }
                // The pause is reported only when the holder has a player; pausePlay below runs in
                // either case.
                vh.player?.also {
                    EventLogger.logEvent(null, "gallery_click_video_pause")
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("gallery_click_video_pause", null)
                    }
                    it.stopPlayback()
                    it.seekPrevious(it.audioFocus.request(it.getPlaybackState(), false), 1, false)
                }
                vh.pausePlay()
            }
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        B_2.k(this, R.attr.colorForeground).also { color ->
            applyBarColors(color, color)
        }
        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.preview_activity)

        SystemClock.elapsedRealtime()
        // take the pending data handed over for this screen and clear it
        previewData = AndroidUtils.logger.apply { AndroidUtils.logger = null }
        // With no data the screen closes before any observer or controller is set up.
        if (previewData == null) {
            finish()
            return
        }
        EventLogger.logEventTo("preview_show", null, LoggerRegistry.main)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("preview_show", null)
        }
        previewData?.apply { actions = MediaActions(this@PreviewActivity) }
        // Cache loads still pending are cancelled when the preview opens.
        CacheManager.asyncLoader.cancelAll()
        CacheManager.preloader.cancelAll()
        binding?.navIcon?.let { B_2.E(it, 100L, ClickDispatcher(defaultCode, this)) }

        EditSaveActivity.statusLiveData.observeForever(changeObserver)
        // The controller is built only when both the binding and the data exist.
        binding?.let { binding -> previewData?.let { controller = MediaPreviewController(this, binding, it) } }

        binding?.moveLayout?.setMoveEnable(false)
    }

    /**
     * Undoes the setup from initContent: it dismisses a delete dialog that is showing, detaches
     * the controller's listener from download updates, releases every video holder and finally
     * removes changeObserver.
     */
    override fun releaseResources() {
        CacheManager.asyncLoader.release()
        controller?.also { m ->
            (m.deleteDialog as CountdownDialog?)?.also { if (it.isShowing) it.dismiss() }
            RecommendDownloader.itemUpdates.removeObserver(m.listener as ChangeObserver)
            (m.infoDialog as MediaInfoDialog?)?.let { C1_2.p(it) }

            (m.pagerAdapter as PreviewPagerAdapter?)?.videoHolders?.forEach { it as VideoViewHolder
                it.release()
            }
        }
        EditSaveActivity.statusLiveData.removeObserver(changeObserver)
    }

    // The folder picker's results (move to a folder, code 1101) reach the preview controller through the base activity's set
    val previewCallbacks get() = functionCallbacks
}
