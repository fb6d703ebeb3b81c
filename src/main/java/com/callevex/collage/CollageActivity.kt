/*
 * Runs the collage editor screen: it takes the photo list left in pendingPhotos, builds the
 * CollageConfig menus (ratios, backgrounds, borders, layouts, margins) and their first selections,
 * and hands that config to the collage view and to two helpers built from the same binding. After
 * setup, edits reach the screen through the config's LiveData, which the observers forward to the
 * collage view, the background view and the lock badge. Dialogs are kept in fields so that back
 * presses, the exit prompt and releaseResources can dismiss them. The store query started at setup
 * is stopped in releaseResources, and leaving through finish logs a finish event and requests an
 * interstitial.
 */
package com.callevex.collage

import ads.InterstitialManager
import ads.AdTypeResolver
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.widget.l1_2
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import cache.CacheManager
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.m3_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.callevex.collage.save.CollageSaveActivity
import app.collage.databinding.ActivityCollageBinding
import dialog.ExitDialog
import app.util.ScreenUtils
import app.core.media.CollageBackgroundPanel as MediaBackgroundPanel
import events.EventLogger
import app.core.logging.DelegateHolder
import app.collage3.BackgroundType
import app.collage3.BorderType
import app.collage3.CollageBackground
import app.collage3.CollageBorder
import app.collage3.CollageItem
import app.collage.actions.CollageSaveView
import app.action.CollageBorderPanel as BackgroundPanel
import app.action.CollageBackgroundPanel
import app.action.CollageLayoutPanel
import app.action.CollageProgressHolder
import app.action.CollageRecyclerHolder
import picker.PickerPopup
import app.core.prefs.StorageUtil
import state.AppState
import state.CollageConfig
import kotlin.math.sqrt
import app.core.firebase.AndroidUtils
import logging.LoggerRegistry
import logger.Logger
import firebase.AnalyticsHolder

class CollageActivity : BaseActivity() {

    /**
     * Null until setContentView runs in initContent; every later use goes through ?. so calls made
     * before setup do nothing.
     */
    var binding: ActivityCollageBinding? = null

    /**
     * Built only once the photos are valid; showExitDialog and releaseResources read editor panels
     * from its fields by casting them to their panel types.
     */
    var adHelper: m3_2? = null

    /**
     * Holds the current exit dialog so that a new one replaces it and releaseResources can dismiss
     * it.
     */
    var loadingDialog: ExitDialog? = null

    var tutorialHelper: l1_2? = null

    var isSmallScreen = false

    /**
     * The save sheet while it is showing; onBackPressed closes it first, and onSaveViewDismissed
     * clears it.
     */
    var exitDialog: CollageSaveView? = null

    /**
     * Shared by the collage view and both helpers; its LiveData fields carry each later edit back
     * to the views.
     */
    val collageData = CollageConfig()

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        val primaryColor = B_2.k(this, R.attr.colorPrimary)
        applyBarColors(primaryColor, primaryColor)
        binding = DataBindingUtil.setContentView<ActivityCollageBinding>(this, R.layout.activity_collage)?.also {
            it.rootLayout?.let { layout -> d_2.F(layout, this) }
        }
        val s = SystemClock.elapsedRealtime()

        // The static handoff is read once and cleared, so a later launch cannot reuse it; if the
        // activity is created again without a new list, the check below fails and it finishes.
        val photos = pendingPhotos?.also { pendingPhotos = null }
        // Only 2 to 20 photos are accepted; any other count, or no list at all, goes to the else
        // branch.
        if (photos != null && photos.size >= 2 && photos.size <= 20) {
            val screenHeight = ScreenUtils.getScreenHeight(this)
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in Logger.trees) {
                    if (message == null && tree.isLoggable()) {
                        message = "CollageTT:: initView: screenHeight: $screenHeight"
                    }
                    tree.log(Log.DEBUG, message, null)
                }
            }
            isSmallScreen = screenHeight < 1920
            val photosCount = photos.size
            collageData.photos = photos
            AppState.setPhotos(this, photos)
            collageData.layouts = AppState.getLayouts(this, photosCount)
            val ratios = ArrayList<CollageItem>()
            // The custom ratio is always first in the list. Its two stored sides are 1 if they
            // were never saved.
            val customRatio = CollageItem(1f, R.drawable.collage_ratio_square, getString(R.string.collage_ratio_square))
            customRatio.isCustom = true
            customRatio.rowSpan = StorageUtil.getPref(1, "custom_ratio1_key") as Int
            customRatio.colSpan = StorageUtil.getPref(1, "custom_ratio2_key") as Int
            ratios += customRatio
            ratios += CollageItem(1f, R.drawable.collage_ratio_original, getString(R.string.collage_ratio_original))
            ratios += CollageItem(0.8f, R.drawable.collage_ratio_4_5, getString(R.string.collage_ratio_4_5))
            ratios += CollageItem(1.25f, R.drawable.collage_ratio_4_3_1, getString(R.string.collage_ratio_4_3_1))
            ratios += CollageItem(0.75f, R.drawable.collage_ratio_3_4_1, getString(R.string.collage_ratio_3_4_1))
            ratios += CollageItem(1.33f, R.drawable.collage_ratio_4_3_2, getString(R.string.collage_ratio_4_3_2))
            ratios += CollageItem(1.9f, R.drawable.collage_ratio_3_2_1, getString(R.string.collage_ratio_3_2_1))
            ratios += CollageItem(0.67f, R.drawable.collage_ratio_3_4_2, getString(R.string.collage_ratio_3_4_2))
            ratios += CollageItem(1.5f, R.drawable.collage_ratio_5_4_1, getString(R.string.collage_ratio_5_4_1))
            ratios += CollageItem(0.56f, R.drawable.collage_ratio_4_5_1, getString(R.string.collage_ratio_4_5_1))
            ratios += CollageItem(1.78f, R.drawable.collage_ratio_16_9, getString(R.string.collage_ratio_16_9))
            ratios += CollageItem(0.5f, R.drawable.collage_ratio_9_16, getString(R.string.collage_ratio_9_16))
            ratios += CollageItem(1.78f, R.drawable.collage_ratio_16_9_1, getString(R.string.collage_ratio_16_9_1))
            ratios += CollageItem(2f, R.drawable.collage_ratio_19_9, getString(R.string.collage_ratio_19_9))
            ratios += CollageItem(0.7f, R.drawable.collage_ratio_18_9, getString(R.string.collage_ratio_18_9))
            // The last ratio follows the device screen as width over height, for example 1080 /
            // 2340 ≈ 0.46.
            ratios += CollageItem(ScreenUtils.getScreenWidth(this) * 1f / ScreenUtils.getScreenHeight(this), R.drawable.collage_ratio_default, getString(R.string.collage_ratio_default))
            collageData.ratios = ratios

            val backgrounds = ArrayList<CollageBackground>()
            backgrounds += CollageBackground(BackgroundType.SELECT, R.drawable.collage_background_select, getString(R.string.collage_title_select))
            backgrounds += CollageBackground(BackgroundType.CUSTOM, R.drawable.collage_background_image, getString(R.string.collage_title_image))
            // Colors 0 and 1 of AppState.backgroundColors back the white and colors entries, so
            // that list needs at least two items or the index throws.
            val bColor = AppState.backgroundColors[0]
            val cg1 = CollageBackground(BackgroundType.WHITE, 0, getString(R.string.collage_title_white))
            cg1.backgroundColor = bColor
            backgrounds += cg1
            val cg2 = CollageBackground(BackgroundType.COLORS, R.drawable.collage_background_color, getString(R.string.collage_title_colors))
            cg2.backgroundColor = AppState.backgroundColors[1]
            backgrounds += cg2
            backgrounds += CollageBackground(BackgroundType.GRADIENT, R.drawable.collage_background_gradient, getString(R.string.collage_title_gradient))
            collageData.backgrounds = backgrounds

            val borders = ArrayList<CollageBorder>()
            val cb1 = CollageBorder(BorderType.NOTHING)
            cb1.previewResId = B_2.l(this, R.attr.collageBorderNothing)
            cb1.previewHasFrame = true
            borders += cb1
            val cb2 = CollageBorder(BorderType.SELECT)
            cb2.previewResId = B_2.l(this, R.attr.collageBorderSelect)
            cb2.previewHasFrame = true
            borders += cb2
            val cb3 = CollageBorder(BorderType.COLOR).apply {
                // The first color border is fixed opaque white; one more COLOR border follows for
                // each AppState.moreColors entry.
                color = 0xFFFFFFFFL
                previewHasFrame = true
            }
            borders += cb3
            AppState.moreColors.forEach {
                borders += CollageBorder(BorderType.COLOR).apply {
                    color = it.toLong()
                }
            }
            collageData.borders = borders
            collageData.margin = AppState.getMargins(this, photosCount)
            // Default picks are by position: a copy() of layout 0; border 4, the second
            // AppState.moreColors entry after NOTHING, SELECT and white; background 3, the COLORS
            // entry; ratio 1, the original ratio. getOrNull leaves a pick null when its list is
            // too short.
            collageData.selectedLayout = collageData.layouts?.getOrNull(0)?.copy()
            collageData.selectedBorder = collageData.borders?.getOrNull(4)
            collageData.selectedBackground = collageData.backgrounds?.getOrNull(3)
            collageData.selectedRatio = collageData.ratios?.getOrNull(1)
            // Border width shrinks with the grid side: 5 photos give sqrt(5) ≈ 2.24, truncated to
            // 2, so half the base dimension; 9 photos give 3, a third.
            val gridN = sqrt(photosCount.toDouble()).toInt()
            collageData.borderWidth = resources.getDimension(R.dimen.collage_border_width) / gridN

            // Initial values go in with false as the last argument, while the observers below pass
            // true for later changes.
            binding?.let { currentBinding ->
                currentBinding.collageView.apply {
                    collageState = collageData
                    setCollageLayout(collageData.selectedLayout, false)
                    val ratio = collageData.selectedRatio
                    if (Logger.isLoggable()) {
                        var message: String? = null
                        for (tree in Logger.trees) {
                            if (message == null && tree.isLoggable()) {
                                message = "CollageViewTT:: setCollageRatio: collageRatio: $ratio"
                            }
                            tree.log(Log.DEBUG, message, null)
                        }
                    }
                    collageRatio = ratio
                    setCollageMargin(collageData.margin, false)
                    setCollageBorder(collageData.selectedBorder, false)
                    setBorderSize(collageData.borderWidth, false)
                }
                // The background takes the collage's ratio too; it sizes the capture frame.
                collageData.selectedRatio?.let { currentBinding.blurImageView.setCollageRatio(it) }
                // Both helpers are built only after the view has its state, and share the same
                // binding and config; the tutorial helper's callback opens the unlock prompt.
                adHelper = m3_2(this, currentBinding, collageData)
                tutorialHelper = l1_2(this, currentBinding, collageData) { showUnlockPrompt() }
            }
        } else {
            // The return keeps buttons and observers from being wired; finish still logs
            // collage_finish and requests an interstitial.
            finish()
            return
        }

        // The close button and a back press with no save sheet open both lead to showExitDialog.
        binding?.closeButton?.let { B_2.E(it, 100L) { showExitDialog() } }
        // Save opens the save sheet over the editor (normal or HD), which captures the collage
        // before the save screen shows it.
        binding?.saveButton?.let { B_2.E(it, 100L) { app.collage2.CollageClickListener(this, 3).onClick(it) } }
        binding?.shareButton?.let { B_2.E(it, 100L) { showUnlockPrompt() } }

        // Observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        collageData.photosLiveData.observe(this) {
            binding?.collageView?.setCollagePhotos(it)
        }

        collageData.layoutLiveData.observe(this) {
            app.collage2.CollageActivityCallback(this, 0)(it)
        }

        collageData.ratioLiveData.observe(this) {
            app.collage2.CollageActivityCallback(this, 5)(it)
        }

        collageData.borderLiveData.observe(this) {
            binding?.collageView?.setCollageBorder(it, true)
        }

        // Save results come from CollageSaveActivity's shared saveEvent rather than from the
        // config.
        CollageSaveActivity.saveEvent.observe(this) {
            app.collage2.CollageActivityCallback(this, 2)(it)
        }

        // Swap mode and the chosen cell (its edit panel) follow the collage data too.
        collageData.swapLiveData.observe(this, androidx.lifecycle.Observer(app.collage2.CollageActivityCallback(this, 1)))
        collageData.choosePicLiveData.observe(this, androidx.lifecycle.Observer(app.collage2.CollageActivityCallback(this, 8)))

        collageData.backgroundLiveData.observe(this) {
            binding?.blurImageView?.setCollageBackground(it)
        }

        collageData.marginLiveData.observe(this) {
            binding?.collageView?.setCollageMargin(it, true)
        }

        collageData.borderWidthLiveData.observe(this) {
            binding?.collageView?.setBorderSize(it, true)
        }

        // The lock badge shows while any selected bundle is recorded and hides when the list is
        // null or empty.
        collageData.selectedLiveData.observe(this) {
            binding?.vipLockView?.apply {
                visibility = if (!collageData.selectedBundles.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
        binding?.vipLockView?.let { B_2.E(it, 100L) { showUnlockPrompt() } }
        // The store query started here is stopped again in releaseResources.
        CacheManager.storeHelper.startQuery()
        CacheManager.purchaseHelper.queryAllPurchases()
        InterstitialManager.showInterstitial(this, AdTypeResolver.cache.adUnitIdFour, 20, "CollageCreate")
    }

    /**
     * Undoes setup: stops the store query, dismisses the exit dialog, and closes the color picker
     * popup of the panel held in the helper, if that panel exists.
     */
    override fun releaseResources() {
        super.releaseResources()
        CacheManager.storeHelper.stopQuery()
        loadingDialog?.dismiss()
        val backgroundPanel = adHelper?.f as BackgroundPanel?
        if (backgroundPanel != null) {
            (backgroundPanel.colorPicker.popup as PickerPopup?)?.dismiss()
        }
    }

    fun showExitDialog() {
        loadingDialog?.dismiss()
        val helper = adHelper
        val tutorial = tutorialHelper
        // The exit message depends on the state of every editor panel
        val allClosed = helper != null &&
            (helper.e as CollageLayoutPanel?).let { it == null || it.initialized } &&
            (helper.f as BackgroundPanel?).let { it == null || it.isClosed } &&
            (helper.g as MediaBackgroundPanel?).let { it == null || it.ready } &&
            (helper.h as CollageProgressHolder?).let { it == null || it.isActive } &&
            (helper.j as CollageRecyclerHolder?).let { it == null || it.isExpanded } &&
            tutorial != null &&
            (tutorial.e as CollageBackgroundPanel?).let { it == null || it.visible }
        // A null panel counts as done, but a null helper or tutorial helper makes allClosed false,
        // which picks collage_hint; only when every check passes is collage_exit_hint used.
        val hintRes = if (allClosed) R.string.collage_exit_hint else R.string.collage_hint
        loadingDialog = ExitDialog(this, getString(hintRes), app.collage2.CollageActivityAction(this, 2)).also { C1_2.q(it) }
    }

    /**
     * Fills the collage_exit_message pattern with the lowercased unlock title and hands it, with
     * action kind 1 and the collage_unlock tag, to runWithConfirmation.
     */
    fun showUnlockPrompt() {
        val format = getString(R.string.collage_exit_message)
        runWithConfirmation(app.collage2.CollageActivityAction(this, 1), String.format(format, getString(R.string.collage_title_unlock).lowercase()), "collage_unlock")
    }

    /**
     * Back closes an open save sheet first; only when none is showing does it open the exit
     * dialog.
     */
    override fun onBackPressed() {
        if (exitDialog?.isShowing == true) exitDialog?.dismiss()
        else showExitDialog()
    }

    /**
     * Requests the banner on every resume, into the ad container, with an empty callback.
     */
    override fun onResume() {
        super.onResume()
        binding?.adContainer?.let {
            InterstitialManager.showBanner(this, it, AdTypeResolver.cache.adUnitIdTen) { }
        }
    }

    /**
     * Runs for every exit, including the early one from initContent, so the finish event and
     * interstitial request follow even when no collage was built.
     */
    override fun finish() {
        super.finish()
        EventLogger.logEvent("collage_finish", null, LoggerRegistry)
        AnalyticsHolder.analytics?.logEvent("collage_finish", null)
        InterstitialManager.showInterstitial(this, AdTypeResolver.cache.adUnitIdFour, 40, "CollageFinish") { }
    }

    /** A locked item was chosen in a tool list: offer the unlock. */
    fun onLockedSelected() {
        showUnlockPrompt()
    }

    /** The save sheet was closed without saving. */
    fun onSaveViewDismissed() {
        exitDialog = null
    }

    companion object {

        /**
         * Must be set by the caller before each launch with 2 to 20 photos; initContent reads it
         * once and clears it.
         */
        var pendingPhotos: ArrayList<app.collage3.MediaImageLoader>? = null
    }

    // The custom ratio dialog (NoAdsDialog kind 9) while it is open; it clears this when dismissed
    var currentDialog: app.ads.NoAdsDialog? = null
}
