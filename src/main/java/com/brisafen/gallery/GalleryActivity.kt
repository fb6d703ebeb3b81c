/*
 * Shows a gallery page whose data arrives through GalleryNavigator.fromType, and decides on
 * leaving whether an interstitial may be shown. initContent consumes that handoff, picks the media
 * action handler by folder type, starts the media cache, registers saveListener and finally builds
 * a GalleryController over the binding and data. The lifecycle overrides then forward orientation
 * changes, stops and teardown to that controller and its video holders. finish() combines visit
 * length, page type and remote config into the interstitial request, and the companion flags carry
 * state across instances.
 */
package com.brisafen.gallery

import app.media.action.MediaActions
import ads.AdTypeResolver
import ads.InterstitialManager
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import app.core.base.BaseActivity
import storage.CacheManager
import app.media.actions.AdConfigSupplier
import com.brinelin.image.save.EditSaveActivity
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import config.RemoteConfig
import app.gallery2.GalleryController
import app.dispatch2.ChangeObserver
import app.dispatch2.ClickDispatcher
import app.dispatch2.DispatchRunnable
import events.EventLogger
import app.core.firebase.AndroidUtils
import fragments.DisplayUtils
import app.databinding2.CardItemBinding
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import media.MediaActionHandler
import app.secret.listeners.GalleryData
import app.gallery.GalleryAction
import app.gallery.GalleryNavigator

class GalleryActivity : BaseActivity() {

    var controller: GalleryController? = null
    /**
     * Set in initContent from the elapsed-realtime clock, which ignores wall-clock changes.
     * finish() subtracts it to get the visit length in milliseconds.
     */
    var startTime = 0L
    var binding: CardItemBinding? = null

    companion object {
        @JvmField
        var interstitialShown = false
        @JvmField
        var finishOnResume = false
        /** Set when the vault changed while it was shown, so the viewer's items are stale. */
        @JvmField
        var needReload = false
    }

    var galleryData: GalleryData? = null
    /**
     * Remembers the last mode passed to applyFullscreen so that onConfigurationChanged can reapply
     * it for the new orientation.
     */
    var fullscreen = false

    val saveListener = ChangeObserver(4, this)

    public override fun getThemeResId(): Int {
        return 2132017164
    }

    fun applyFullscreen(full: Boolean) {
        fullscreen = full
        val landscape = isLandscape

        val bar = DisplayUtils.with(this)
        // Mode 4 is used only for full screen in portrait. Example: full=true in landscape gives
        // mode 3, with fullScreen still true.
        bar.setBarMode(if (full && !landscape) 4 else 3)
        bar.barParams.fullScreen = full
        bar.init()

        // The adjustments for both containers are posted to the views' queues rather than run
        // inline. Each one receives the orientation read at the start of this call.
        binding?.itemLayout13?.let { container ->
            container.post(DispatchRunnable(container, landscape, this, 3))
        }

        binding?.rootLayout?.let { root ->
            root.post(DispatchRunnable(root, landscape, this, 4))
        }

        binding?.itemLayout1?.visibility = if (!landscape) View.VISIBLE else View.GONE
    }

    override fun finish() {
        // Logging and super.finish() come before any ad work, so the activity is already finishing
        // when showInterstitial runs.
        DelegateHolder.logLazy(GalleryAction(this, 1))
        val bundle = Bundle()
        bundle.putString("custom_param", "noError")
        EventLogger.logEvent("gallery_new_finish", bundle, LoggerRegistry.root)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("gallery_new_finish", bundle)
        }

        super.finish()

        val currentType = galleryData?.pageType
        val exitTime = SystemClock.elapsedRealtime()
        val duration = exitTime - startTime

        // The remote factor depends on page type: 6 or 7 reads gallery_secret_back_ad_k, 2 reads
        // gallery_back_ad_k, and anything else, including a null page type, reads
        // gallery_other_back_ad_k.
        val interstitialProbability: Float = when {
            (currentType == 6 || currentType == 7) -> RemoteConfig.getInstance().getDouble("gallery_secret_back_ad_k")
            currentType == 2 -> RemoteConfig.getInstance().getDouble("gallery_back_ad_k")
            else -> RemoteConfig.getInstance().getDouble("gallery_other_back_ad_k")
        }.toFloat()

        // Longer visits weigh more when deciding the ad
        val timeWeight = when {
            // Example: a 10,000 ms visit falls in the over-8,000 band, so the weight is 20. With a
            // factor of 0.75 the value passed is 15, and toInt() truncates any fraction.
            duration > 100_000 -> 40
            duration > 20_000  -> 30
            duration > 8_000   -> 20
            duration > 3_000   -> 15
            else               -> 10
        }

        // The eligibility flag is true only when the visit outlasted the page's minimum
        // (gallery_int_secret_min_time for 6 and 7, gallery_int_min_time otherwise). It is false
        // when an ad was already shown and gallery_int_use_once is on. A true result marks
        // interstitialShown.
        InterstitialManager.showInterstitial(
            this,
            AdTypeResolver.cache.adUnitIdFour,
            (timeWeight * interstitialProbability).toInt(),
            "gallery_${GalleryNavigator.toPageName(galleryData?.pageType)}",
            (duration > (if (currentType == 6 || currentType == 7) RemoteConfig.getInstance().getLong("gallery_int_secret_min_time") else RemoteConfig.getInstance().getLong("gallery_int_min_time"))) &&
                    !(interstitialShown && RemoteConfig.getInstance().getBoolean("gallery_int_use_once")),
            AdConfigSupplier(18)
        ).let { isAdShowing ->
            if (isAdShowing) interstitialShown = true
        }
    }

    override fun onBackPressed() {
        // In landscape, back only requests portrait and leaves the activity open. In portrait it
        // calls finish(), and super.onBackPressed() runs only if the activity is not finishing.
        if (isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
            if (!isFinishing) super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // isLandscape is read again inside applyFullscreen, so the stored mode fits the new
        // orientation. The video play icons are refreshed, infoSheet is passed to C1_2.p when
        // present, and the banner is shown again.
        applyFullscreen(fullscreen)
        controller?.let { ctrl ->

            ctrl.adapter?.activeVideoHolders?.forEach { videoPlayerController ->
                videoPlayerController.updatePlayIcon()
            }

            ctrl.infoSheet?.let(C1_2::p)
            ctrl.showAdBanner()
        }
    }

    override fun onResume() {
        super.onResume()

        DelegateHolder.logLazy(GalleryAction(this, 0))
        // The flag is cleared before finish() so it triggers at most once. For other page types it
        // stays set until initContent resets it.
        if (finishOnResume && (galleryData?.pageType == 6 || galleryData?.pageType == 7)) {
            finishOnResume = false
            finish()
        }
    }

    override fun onStop() {
        super.onStop()

        val currentHolder = controller?.adapter?.currentVideoHolder
        currentHolder?.let { holder ->

            if (DelegateHolder.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.holders) {
                    if (message == null && DelegateHolder.isLoggable()) {
                        message = "HomeActivityTT:: $holder pause: "
                    }
                    tree.log(3, message, null)
                }
            }

            val currentPlayer = holder.player

            currentPlayer?.let { player ->
                EventLogger.trackEvent(null, "gallery_click_video_pause")
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("gallery_click_video_pause", null)
                }
                // The player is stopped first, if the holder has one. The holder's pausePlayback()
                // then runs in every case.
                player.playWhenReady = false
            }

            holder.pausePlayback()
        }
    }

    public override fun initContent(bundle: Bundle?) {
        super.initContent(bundle)

        val barColor = B_2.k(this, 2130968943)
        this.applyBarColors(barColor, barColor)
        this.binding = DataBindingUtil.setContentView<CardItemBinding>(this, 2131558543)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE

        startTime = SystemClock.elapsedRealtime()

        // Cleared so that a flag left by an earlier instance cannot close this page on its first
        // onResume.
        finishOnResume = false

        val data = GalleryNavigator.fromType
        // fromType is a one-shot handoff: it is cleared at once so that a later launch cannot
        // reuse the same data. Without it, the activity finishes before any further setup.
        GalleryNavigator.fromType = null
        galleryData = data
        if (data == null) {
            finish()
            return
        }
        // Folder type 0 also attaches this activity as the data's holder and uses
        // MediaActionHandler. Every other type gets MediaActions.
        when (data.folderType) {
            0 -> {
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.holders) {
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "attachActivity: "
                        }
                        tree.log(3, message, null)
                    }
                }
                data.holder = this
                data.mediaActions = MediaActionHandler(this)
            }
            else -> {
                data.mediaActions = MediaActions(this)
            }
        }

        // The media cache is started here and stopped in releaseResources. The disk cache is
        // stopped here.
        CacheManager.mediaCache.start()
        CacheManager.diskCache.stop()

        binding?.let { b ->
            b.rtlImage?.let { view ->
                B_2.E(
                    view,
                    100L,
                    ClickDispatcher(19, this)
                )
            }
        }

        // The same saveListener instance must be passed to removeObserver() in releaseResources for the removal
        // to match.
        EditSaveActivity.statusLiveData.observeForever(saveListener)

        // The controller is created last, after galleryData is set and the handlers and observer
        // are in place. If binding or data is null, no controller exists and the overrides skip
        // their controller work.
        binding?.let { b ->
            galleryData?.let { data ->
                controller = GalleryController(this, b, data)
            }
        }
    }

    override fun releaseResources() {
        // Undoes initContent in turn: stops the media cache, detaches the controller, passes its
        // infoSheet to C1_2.p, releases every active video holder and removes saveListener.
        CacheManager.mediaCache.stop()

        controller?.let { ctrl ->
            ctrl.detach()
            ctrl.infoSheet?.let(C1_2::p)
            ctrl.adapter?.activeVideoHolders?.forEach { videoPlayerController ->
                videoPlayerController.release()
            }
        }
        EditSaveActivity.statusLiveData.removeObserver(saveListener)
    }
}
