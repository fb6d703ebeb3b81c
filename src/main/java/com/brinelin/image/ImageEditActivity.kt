/*
 * Runs the image editor screen. On creation it inflates the layout, starts loading the result
 * bitmap on the IO dispatcher and builds a ToolbarController with crop, filter, adjust and beauty
 * entries, whose parent layouts send clicks back to that controller. Clicks on other views go to
 * ImageEditClickListener with indices 0 to 3, and save results arriving on
 * EditSaveActivity.pendingLiveData run SaveBitmapAction. Back presses open an exit dialog whose
 * text depends on the panels' state. finish logs events and requests an interstitial whose chance
 * grows with time on screen, and releaseResources closes the image cache and frees the native
 * beauty buffer.
 */
package com.brinelin.image

import app.action2.ClickDispatcher
import ads.AdTypeResolver
import ads.InterstitialManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.ui.binding.CropPanelBinding
import cache.CacheManager
import callbacks.AdResultCallback
import com.bumptech.glide.d_2
import com.brinelin.image.beauty.MagicJni
import com.brinelin.image.save.EditSaveActivity
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import app.helper.ComponentConfig
import coroutines.AppScope
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import dialogs.ExitDialog
import image.edit.listeners.ImageEditAction
import image.edit.listeners.ImageEditClickListener
import image.edit.listeners.LoadResultBitmapTask
import image.edit.listeners.SaveBitmapAction
import editor.ToolbarMode
import image.edit.listeners.ToolbarViews
import events.EventLogger
import app.filter.ui.FilterPresets
import app.core.ui.HomeMediaCallback
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import app.removebg.handlers.FunctionObserver
import panels.ToolbarController
import remoteconfig.RemoteConfig
import app.edit.save.ActionSheetDialog
import java.util.Locale
import app.core.firebase.AndroidUtils
import logs.LogTree
import analytics.AnalyticsHolder

class ImageEditActivity : BaseActivity() {

    /**
     * Set in initContent and null before that, so every use goes through a safe call.
     */
    var binding: CropPanelBinding? = null

    /**
     * Assigned only after the toolbar wiring in initContent finishes; showExitConfirm and
     * releaseResources read it and do nothing when it is still null.
     */
    var toolbarController: ToolbarController? = null

    /**
     * Holds the most recently shown exit dialog so it can be dismissed before another one opens
     * and again on release, which keeps at most one open.
     */
    var loadingDialog: ExitDialog? = null

    override fun getThemeResId() = R.style.Theme_PhotoEditor

    val componentConfig = ComponentConfig(22)

    val filterConfig = FilterPresets()

    var eventReceiver: ActionSheetDialog? = null

    /**
     * Captured with elapsedRealtime in initContent, so wall-clock changes do not skew the duration
     * that finish measures.
     */
    var startTimeMillis = 0L

    var isInitialized = false

    var editedBitmap: Bitmap? = null

    override fun initContent(bundle: Bundle?) {
        super.initContent(bundle)
        val statusBarColor = B_2.k(this, R.attr.bottomBarBackground)
        applyBarColors(statusBarColor, statusBarColor)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_edit)
        binding?.constraintRoot?.let { d_2.G(this, it) }
        startTimeMillis = SystemClock.elapsedRealtime()
        binding?.let { dataBinding ->
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null) {
                        if (LogTree.isLoggable()) {
                            message = "ImageEditTT:: initView: "
                        }
                    }
                    tree.log(3, message, null)
                }
            }
            // Launched on Dispatchers.IO so the bitmap task runs off the main thread while the
            // toolbar below is still being set up.
            CoroutineLauncher.launch(
                AppScope.scope,
                Dispatchers.IO,
                LoadResultBitmapTask(this, dataBinding, null)
            )
            // Activity, binding and filter config are set before the items and the first
            // selectMode, so the controller has them when the initial mode is applied.
            val controller = ToolbarController(0)
            controller.activity = this
            controller.dataBinding = dataBinding
            controller.filterConfig = filterConfig
            val items = arrayListOf(
                ToolbarViews(
                    ToolbarMode.NAV_CROP,
                    dataBinding.llCrop,
                    dataBinding.ivCrop,
                    dataBinding.tvCrop
                ),
                ToolbarViews(
                    ToolbarMode.NAV_FILTER,
                    dataBinding.llFilter,
                    dataBinding.ivFilter, dataBinding.tvFilter
                ),
                ToolbarViews(
                    ToolbarMode.NAV_ADJUST,
                    dataBinding.llAdjust,
                    dataBinding.ivAdjust,
                    dataBinding.tvAdjust
                ),
                ToolbarViews(
                    ToolbarMode.NAV_BEAUTY,
                    dataBinding.llBeauty, dataBinding.ivBeauty, dataBinding.tvBeauty
                )
            )
            controller.items = items
            // Crop is the starting mode; selectMode and then refresh apply it to the four entries.
            controller.currentMode = ToolbarMode.NAV_CROP
            // Each entry gets its own ClickDispatcher carrying both the controller and that
            // entry's views, so one handler can tell which tab was tapped.
            for (toolbarViews in items) {
                B_2.F(
                    toolbarViews.parentLayout,
                    ClickDispatcher(controller, 25, toolbarViews)
                )
            }
            controller.selectMode(controller.currentMode)
            controller.refresh()
            toolbarController = controller
        }
        binding?.rotateView?.let {
            B_2.E(it, 100L, ImageEditClickListener(this, 0))
        }
        binding?.statusText?.let {
            B_2.E(it, 100L, ImageEditClickListener(this, 1))
        }
        // Observed with this activity as lifecycle owner, so save results stop arriving once the
        // activity is destroyed.
        EditSaveActivity.pendingLiveData.observe(this, FunctionObserver(13, SaveBitmapAction(this, 0)))
        binding?.previewImage?.let {
            B_2.E(it, 100L, ImageEditClickListener(this, 2))
        }
        binding?.vipLock?.let {
            B_2.E(it, 100L, ImageEditClickListener(this, 3))
        }
        // The image cache opened here is closed in releaseResources.
        CacheManager.imageCache.open()
        CacheManager.bitmapPool.init()
        // Passes 10 in the same argument slot that finish fills with its time-based chance.
        InterstitialManager.showInterstitial(
            this,
            AdTypeResolver.cache.adUnitIdFour,
            10,
            "ImageEditCreate"
        )
    }

    fun showUnlockPrompt() {
        // The lowercased village_title is inserted into the lock message template; Locale.ROOT
        // keeps the lowercasing the same on every device locale. On confirmation,
        // ImageEditAction(this, 1) runs under the "edit_unlock" tag.
        val messageTemplate = resources.getString(R.string.alert_edit_lock_message)
        val villageTitle =
            resources.getString(R.string.village_title).lowercase(Locale.ROOT)
        val message = String.format(messageTemplate, villageTitle)
        runWithConfirmation({ ImageEditAction(this, 1)() }, message, "edit_unlock")
    }

    fun showExitConfirm() {
        loadingDialog?.dismiss()
        // hasEdits is true only when a controller exists and every panel that exists reports
        // ready, initialized or loaded; a missing panel counts as true, and a missing controller
        // gives false. Example: crop ready, no filter panel, adjust not initialized gives false
        // and so message_back.
        val hasEdits = toolbarController?.let { controller ->
            val cropReady = controller.cropPanel?.isReady ?: true
            if (!cropReady) {
                false
            } else {
                val filterReady = controller.filterPanel?.isInitialized ?: true
                if (!filterReady) {
                    false
                } else {
                    val adjustReady = controller.adjustPanel?.initialized ?: true
                    if (!adjustReady) {
                        false
                    } else {
                        controller.beautyPanel?.isLoaded ?: true
                    }
                }
            }
        } ?: false
        val message = getString(if (hasEdits) R.string.message_back_edit else R.string.message_back)
        val dialog =
            ExitDialog(
                this,
                message,
                ImageEditAction(this, 0)
            )
        // Stored so the next call or releaseResources can dismiss it.
        loadingDialog = dialog
        C1_2.q(dialog)
    }

    fun getVibrator(): android.os.Vibrator = getSystemService(android.os.Vibrator::class.java)

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; it always goes through
        // the exit dialog.
        showExitConfirm()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the banner only appears while the remote flag
        // is_edit_ad_open is true.
        if (RemoteConfig.getInstance().getBoolean("is_edit_ad_open")) {
            binding?.rootLayout?.let { root ->
                InterstitialManager.showBanner(
                    this,
                    root,
                    AdTypeResolver.cache.adUnitIdTen,
                    AdResultCallback(8)
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        EventLogger.logEvent("image_edit_finish", null, LoggerRegistry)
        AnalyticsHolder.firebaseAnalytics?.let {
            it.logEvent("image_edit_finish", null)
        }
        val elapsedMs = SystemClock.elapsedRealtime() - startTimeMillis
        // Thresholds are strict. For example, 7000 ms gives 30, exactly 5000 ms gives 20, and
        // anything up to 2000 ms gives 15.
        val chance =
            when {
                elapsedMs > 10_000L -> 40
                elapsedMs > 5_000L -> 30
                elapsedMs > 2_000L -> 20
                else -> 15
            }
        InterstitialManager.showInterstitial(
            this,
            AdTypeResolver.cache.adUnitIdFour,
            chance,
            "ImageEditFinish",
            onClosed = AdResultCallback(9)
        )
    }

    override fun releaseResources() {
        super.releaseResources()
        CacheManager.imageCache.close()
        loadingDialog?.dismiss()
        toolbarController?.beautyPanel?.let { beautyPanel ->
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null) {
                        if (LogTree.isLoggable()) {
                            message = "ImageEditTT:: unInitMagicBeautify: "
                        }
                    }
                    tree.log(3, message, null)
                }
            }
            // Native free and uninit run only when a buffer exists; clearing the field afterwards
            // makes a repeated release skip the native calls.
            val bitmapBuffer = beautyPanel.bitmapBuffer
            if (bitmapBuffer != null) {
                MagicJni.jniFreeBitmapData(bitmapBuffer)
                MagicJni.jniUnInitMagicBeautify()
            }
            beautyPanel.bitmapBuffer = null
        }
        eventReceiver?.let { C1_2.p(it) }
    }

    companion object {
        /**
         * Held in the companion, so these values are shared by all instances and outlive any
         * single activity.
         */
        var editSession: HomeMediaCallback? = null

        var mediaData: MediaData? = null
    }
}
