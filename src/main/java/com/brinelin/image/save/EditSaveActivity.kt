/*
 * Shows the result of an image save as saving, ready or failed, and offers sharing, opening the
 * saved picture and leaving. The save status and path live in the companion object, shared with
 * the code that does the save. initContent applies the current status once and then observes
 * statusLiveData. onDestroy resets that shared state unless the activity is only being recreated
 * for a configuration change. finish ignores calls made within one second of the content being set
 * up.
 */
package com.brinelin.image.save

import com.brisafen.common.media.data.MediaData
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import app.removebg.handlers.FunctionObserver

import base.BaseActivity
import app.dialogs.CountdownDialog
import app.media.action.MediaUtils
import app.ads2.InitValueSupplier
import app.edit.save.SaveActionHandler
import app.home.album.BackgroundTaskDispatcher
import app.task3.ActionRunnable
import app.secret.folder.SecretActionRunner
import app.ui.binding.ShareCardBinding
import ads.InterstitialManager
import ads.AdTypeResolver
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.BaseApplication
import image.edit.listeners.SaveMode
import com.bumptech.glide.signature.ObjectKey
import logging.LoggerRegistry
import app.core.dialog.RatingDialog
import events.EventLogger
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.core.firebase.AndroidUtils
import android.graphics.RectF
import app.util.ScreenUtils
import analytics.AnalyticsHolder

class EditSaveActivity:BaseActivity() {

    companion object{
        var savedPath:String?=null
        /** The media the save screen shows; the editor's launcher clears it before handing over. */
        var mediaData: MediaData? = null
        @JvmField
        var pendingResult:SaveMode? = null
        var adShown = false

        /**
         * Turning off disk caching, together with the time-stamped signature in updateSaveState,
         * makes the thumbnail reload the file's current content.
         */
        val cacheOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions
        /**
         * Holds status codes as read by updateSaveState: 0 means saving, 1 means ready and 2 means
         * failed.
         */
        val statusLiveData = MutableLiveData<Int>()
        val pendingLiveData = MutableLiveData<Boolean>()
    }
    var countdownDialog: CountdownDialog? = null
    /**
     * Set in initContent. Before that it stays 0, so finish is never blocked before setup.
     */
    private var startTime = 0L
    var binding: ShareCardBinding? = null
    // While true, the save state is always shown as in progress
    @JvmField
    var isLoaded = true
    private val delayedTask = SecretActionRunner(22, this)
    /**
     * A call within 1000 ms of startTime does nothing, so taps on back or close right after the
     * screen opens are dropped. The finish events are logged only when the screen really closes.
     */
    override fun finish() {
        val currentRealtime = SystemClock.elapsedRealtime()
        if (currentRealtime - startTime > 1000) {
            super.finish()
            EventLogger.logEvent("image_edit_save_click_finish", null, LoggerRegistry.logger)
            val analytics = AnalyticsHolder.firebaseAnalytics
            if (analytics != null) {
                analytics.logEvent("image_edit_save_click_finish", null)
            }
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        val color = B_2.k(this, 2130968952)
        applyBarColors(color, color)
        binding = DataBindingUtil.setContentView<ShareCardBinding>(this, R.layout.edit_save_activity)
        binding?.relativeContainer?.let {
            com.bumptech.glide.d_2.F(it, this)
        }
        startTime = SystemClock.elapsedRealtime()
        binding?.loadingIndicator?.setIndicatorColor(B_2.k(this, 2130968982))
        // Shows the current state immediately, treating a missing value as 0 (saving).
        updateSaveState(statusLiveData.value ?: 0, savedPath)
        val holder = BaseApplication.instance
        MediaUtils.getMainHandler().postDelayed(ActionRunnable(4, this@EditSaveActivity.delayedTask), 700)
        binding?.vipBar?.bind(this) { BackgroundTaskDispatcher(4)(it) }
        statusLiveData.observe(this, FunctionObserver(18, SaveActionHandler(this, 0)))
        binding?.backIcon?.let {
            B_2.E(it, 100L) { this.finish() }
        }

        binding?.shareGroup?.shareIntercept = { SaveActionHandler(this, 1)(it) }
        binding?.closeIcon?.let {
            B_2.E(it, 100L) { this.finish() }
        }
        binding?.thumbnail?.let {
            // The picture opens only once isLoaded is false.
            B_2.E(it, 100L) { if (!this.isLoaded) showPicture(it, savedPath) }
        }
        binding?.scaleContainer?.closeListener = { InitValueSupplier(22)() }
    }

    /**
     * Derives the displayed code. While isLoaded is true, or when the status is 0, the display is
     * 0. A status of 1 without a path becomes 2. For example, status 1 with isLoaded false and a
     * null path shows the failed state. Other codes pass through unchanged, and codes outside 0..2
     * change no views.
     */
    fun updateSaveState(statusCode: Int, savedPath: String?){
        var newCode = statusCode
        if (newCode != 0 && isLoaded.not()){
            if (newCode == 1){
                if (savedPath == null){
                    newCode = 2
                }
            }
        } else {
            newCode = 0
        }
        LoggerRegistry.logger.logDebug {
            "State change, state: $newCode"
        }
        // The local copy allows smart casting of the nullable property.
        var binding = binding
        if (binding != null){
            val clickBar = binding.shareGroup
            val loadingView = binding.loadingIndicator
            val mediaArea = binding.cardView
            val statusView = binding.shareLabel
            when (newCode) {
                0 -> {
                    statusView.text = this.resources.getString(R.string.saving)
                    statusView.setTextColor(B_2.k(this, 2130968968))
                    mediaArea.visibility = View.INVISIBLE
                    loadingView.visibility = View.VISIBLE
                    clickBar.isEnabled = (false)
                }
                1 -> {
                    statusView.text = this.resources.getString(R.string.image_ready)
                    statusView.setTextColor(B_2.k(this, 2130968968))
                    mediaArea.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                    // A signature that includes the current time gives every load a new cache key,
                    // so an overwritten file at the same path is not served from Glide's memory
                    // cache.
                    val targetTarget =
                        Glide.with(this)
                            .load(savedPath)
                            .signature(
                                ObjectKey(
                                    savedPath + "_" + System.currentTimeMillis()
                                )
                            )
                            .dontAnimate()
                    targetTarget.apply(cacheOptions)
                        .into(binding.thumbnail)
                    // Sharing is enabled only in the ready state and disabled in the saving and
                    // failed states.
                    clickBar.isEnabled = true
                    // The rating dialog appears only when adShown is false.
                    if (!adShown) {
                        RatingDialog.show(this)
                    }
                }
                2 -> {
                    statusView.text = this.resources.getString(R.string.image_save_failed)
                    statusView.setTextColor(Color.RED)
                    mediaArea.visibility = View.INVISIBLE
                    loadingView.visibility = View.GONE
                    clickBar.isEnabled = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        var binding = binding
        if (binding != null){
            // The banner is requested on every resume, into frameContainer.
            InterstitialManager.showBanner(this, binding.frameContainer, AdTypeResolver.cache.adUnitIdThree, InitValueSupplier(21))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On rotation or another configuration change the shared state is kept, so the recreated
        // screen shows the same status.
        if (!isChangingConfigurations) {
            savedPath = null
            pendingResult = null
            // Resetting to 0 makes the next save screen start in the saving state.
            statusLiveData.setValue(0)
        }
    }


    /**
     * The thumbnail click: the saved picture opens in scaleContainer from the thumbnail's place on
     * screen, like on the collage and remove-background save screens. Without a path nothing
     * happens.
     */
    fun showPicture(view: View, path: String?) {
        if (path == null) return
        EventLogger.logEvent("image_edit_save_click_pic", null, LoggerRegistry.logger)
        AndroidUtils.analytics?.logEvent("image_edit_save_click_pic", null)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Builds the thumbnail's bounds in screen coordinates from its on-screen position and its
        // size.
        val rectF = RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat())
        binding?.scaleContainer?.startOpenAnimation(path, rectF, ScreenUtils.getStatusBarHeight(this))
    }
}
