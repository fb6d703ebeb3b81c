/*
 * Runs the background-removal screen: it shows the media handed over through `pendingMedia` in a
 * clipped shade image, then passes the bound views to a `RemoveBgWebController` that does the page
 * work. `initContent` builds the binding first, wires listeners, starts both caches and requests
 * an interstitial. It also observes `RemoveSaveActivity.resultState`, so results from the save
 * screen come back through a callback. Back presses never finish directly; they open an exit
 * dialog whose text depends on `originalBitmap`. `releaseResources` cancels the animator, stops
 * the media cache and the controller's timeout, and tears down every controller web view.
 */
package com.callevex.removebg

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import databinding.RemoveBgViews
import logging.LoggerRegistry
import storage.CacheManager
import app.media.actions.AdConfigSupplier
import ads.AdTypeResolver
import ads.InterstitialManager
import base.BaseActivity
import dialogs.ExitDialog
import app.core.firebase.AndroidUtils
import app.removebg.handlers.FunctionObserver
import app.removebg.handlers.RemoveBgCallback
import app.removebg.handlers.RemoveBgClickListener
import app.removebg.handlers.RemoveBgLayoutAction
import app.removebg.handlers.RemoveBgWebController
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import events.EventLogger

class RemoveBgActivity : BaseActivity() {
    companion object {
        /**
         * Read once in `initContent`; null makes the shade image clear instead of loading a file.
         */
        @JvmField var pendingMedia: MediaData? = null

        // The same handoff under the name the web controller reads
        val currentMedia: MediaData? get() = pendingMedia
    }

    var binding: RemoveBgViews? = null
    var animator: ValueAnimator? = null
    var isProcessing = false
    var isToShade = false
    var counter = 0
    var webViewHolder: RemoveBgWebController? = null
    /**
     * Picks the exit dialog text: null gives the tips message, any bitmap gives the cancel
     * message.
     */
    @JvmField var originalBitmap: Bitmap? = null
    var dialog: ExitDialog? = null

    override fun getThemeResId() = R.style.RemoveBgTheme

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        val primary = B_2.k(this, R.attr.colorPrimary)
        applyBarColors(primary, primary)
        // Every later step reaches views through `binding?`, so it must be assigned here before
        // them; a null binding silently skips that wiring.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remove_bg)
        binding?.rootLayout?.let {
            d_2.F(it, this)
        }
        SystemClock.elapsedRealtime()
        binding?.let {
            val path = pendingMedia
            val imageView = it.shadeImage
            if (path != null) {
                // The key combines path and modify time, so an edited file at the same path is not
                // served from memory, and disk caching is off. For example, "/a.jpg" modified at
                // 100 keys as "/a.jpg_100".
                Glide.with(this).load(path.path)
                    .signature(ObjectKey(path.path + '_' + path.modifyTime))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } else {
                // Clearing stops any earlier request and empties the view when there is nothing to
                // show.
                Glide.with(this).clear(imageView)
            }
            // The controller is created after the load request is issued and receives the whole
            // binding plus a callback tagged 0.
            webViewHolder = RemoveBgWebController(this, it, RemoveBgCallback(this, 0))
        }
        binding?.regionImage?.canTouch = false
        binding?.countdownText?.let {
            val format = resources.getString(R.string.remove_countdown)
            // Fills the countdown string's two placeholders with 10 and 20.
            it.text = String.format(format, 10, 20)
        }
        // Fires on every size change of the shade image, including its first layout.
        binding?.shadeImage?.onSizeChangedListener = RemoveBgLayoutAction(this, 1)
        binding?.skipText?.let { view ->
            B_2.E(view, 100L, RemoveBgClickListener(this, 0))
        }
        // With this activity as lifecycle owner, results arrive only while it is started and the
        // observer is dropped on destroy.
        RemoveSaveActivity.resultState.observe(
            this,
            FunctionObserver(0, RemoveBgCallback(this, 1))
        )
        binding?.cancelLayout?.let {
            B_2.E(it, 100L, RemoveBgClickListener(this, 1))
        }
        CacheManager.mediaCache.start()
        CacheManager.diskCache.start()
        InterstitialManager.showInterstitial(
            this,
            AdTypeResolver.cache.adUnitIdFour,
            30,
            "RemoveBgCreate"
        )
    }

    /**
     * `super` is not called, so back never closes the screen itself; leaving goes through the
     * dialog's action.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    fun showExitDialog() {
        // Dismissing the previous dialog keeps at most one open when back is pressed repeatedly.
        dialog?.dismiss()
        val string = this.getString(if (originalBitmap == null) R.string.remove_bg_tips else R.string.remove_cancel_tips)
        val action = RemoveBgLayoutAction(this, 0)
        val exitDialog = ExitDialog(this, string, action)
        dialog = exitDialog
        C1_2.q(exitDialog)
    }

    override fun finish() {
        // The finish event goes to the logger always, and to analytics only when analytics is
        // non-null.
        super.finish()
        EventLogger.log("remove_bg_finish", null, LoggerRegistry.logger)
        AndroidUtils.analytics?.let {
            it.logEvent("remove_bg_finish", null)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            // Without an ad container the banner request is skipped; otherwise it repeats on every
            // resume.
            it.adContainer ?: return@let
            InterstitialManager.showBanner(
                this,
                it.adContainer,
                AdTypeResolver.cache.adUnitIdTen,
                AdConfigSupplier(2)
            )
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        animator?.cancel()
        CacheManager.mediaCache.stop()
        webViewHolder?.let { webView ->
            webView.pageLoaded = true
            webView.handler.removeCallbacks(webView.timeoutTask)
            webView.webViews.forEach {
                var safeWebView = it.webView
                // Each view has its own try, so a failure on one does not leave the others
                // undestroyed; blank content is loaded before destroy.
                try {
                    safeWebView.clearHistory()
                    safeWebView.clearCache(true)
                    safeWebView.loadUrl("about:blank")
                    safeWebView.destroy()
                } catch (e: Throwable) {
                    B_2.d(e)
                }
            }
        }
        dialog?.let { C1_2.p(it) }
    }

}
