/*
 * Shows the result of a collage save as loading, the saved picture with sharing enabled, or an
 * error. The result comes from saveStatus and savedPath, static companion members that outlive the
 * screen. updateStatus turns them into one of three display states and runs at start, on each
 * saveStatus change, and once more after 700 ms. Until that delayed run the screen stays in the
 * loading state whatever the status. finish is ignored for the first second, and leaving through
 * the home icon posts true to saveEvent.
 */
package com.callevex.collage.save

import ads.AdTypeResolver
import ads.InterstitialManager
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.collage.actions.SaveClickListener
import app.collage.actions.CollageSaveCallback
import app.collage.databinding.CardBinding
import logging.LoggerRegistry
import app.core.dialog.RatingDialog
import app.media.action.MediaUtils
import app.core.firebase.AndroidUtils
import events.EventLogger
import log.LogHolder
import analytics.AnalyticsHolder

class CollageSaveActivity : BaseActivity() {
    @JvmField var binding: CardBinding? = null
    private var createTime = 0L
    /**
     * Starts true and only delayedRefresh clears it; while it is true, updateStatus forces the
     * loading state.
     */
    private var requestInterstitial = true

    /** Whether the first status window (700 ms) is still running. */
    val isActive: Boolean get() = requestInterstitial

    /** The "app not installed" dialog of a share target, while shown. */
    var installDialog: Dialog? = null
    override fun finish() {
        // Calls within 1000 ms of initContent are dropped, not queued, so finish calls in the
        // first second, such as from the photo or home handlers, leave the screen open.
        if (SystemClock.elapsedRealtime() - createTime > 1000L) {
            EventLogger.logEvent("collage_save_finish", null, LoggerRegistry.logger)
            val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("collage_save_finish", null)
            }
            super.finish()
        }
    }

    /**
     * savedPath is static in the companion and outlives this activity, so it is cleared here
     * unless the activity is only being recreated for a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            savedPath = null
            saveStatus.setValue(0)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            InterstitialManager.showBanner(
                this@CollageSaveActivity, frameLayout, AdTypeResolver.cache.adUnitIdSeven,
            ) {}
        }
    }

    /**
     * Runs 700 ms after initContent to end the loading-only window and redraw with the latest
     * status, so a result that arrived in the meantime shows now.
     */
    private val delayedRefresh: () -> Unit = {
        requestInterstitial = false
        updateStatus(saveStatus.value ?: 0, savedPath)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        val appCompatActivity = this
        val color = com.google.android.gms.internal.play_billing.B_2.k(appCompatActivity, 2130968952)
        applyBarColors(color, color)
        binding = DataBindingUtil.setContentView<CardBinding>(this, 2131558473)
        // Only finish reads this stamp, for its one-second guard.
        createTime = SystemClock.elapsedRealtime()

        binding?.relativeLayout?.let {
            com.bumptech.glide.d_2.F(it, this)
        }

        binding?.loadingView?.setIndicatorColor(
            com.google.android.gms.internal.play_billing.B_2.k(
                appCompatActivity, 2130968982
            )
        )

        // A missing value counts as 0; within the first 700 ms this call shows loading whatever
        // the value.
        val status = saveStatus.value ?: 0
        updateStatus(status, savedPath)
        MediaUtils.getMainHandler().postDelayed(delayedRefresh, 700)

        binding?.vipBarView?.bind(this) {}
        // The observer gets the current value, if one is set, when the screen starts, and then
        // each later change. savedPath is read at that moment, so status 1 with savedPath still
        // null shows the error state.
        saveStatus.observe(this) { s ->
            updateStatus(s, savedPath)
        }

        binding?.photoView?.let {
            com.google.android.gms.internal.play_billing.B_2.E(it, 100) {
                finish()
            }
        }

        // The intercept hands the share the saved path: null while no saved path exists, or
        // while the target app is missing (its install prompt shows instead).
        binding?.shareGroup?.shareIntercept = CollageSaveCallback(1, this)

        // Home closes the editor behind this screen too.
        binding?.iconView?.let {
            com.google.android.gms.internal.play_billing.B_2.E(it, 100) {
                finish()
                // isFinishing stays false when the one-second guard swallowed the call, so
                // saveEvent is posted only when the screen really closes.
                if (isFinishing) {
                    saveEvent.value = true
                }
            }
        }
        // The saved picture opens full screen from its thumbnail.
        binding?.thumbView?.let {
            com.google.android.gms.internal.play_billing.B_2.E(it, 100) {
                SaveClickListener(this, 2).onClick(it)
            }
        }
        binding?.scaleLayout?.closeListener = {
        }
    }

    /**
     * Status 0, or any status before the 700 ms window ends, gives state 0. Status 1 gives state 1
     * with a path and state 2 without one. Other values pass through, so 2 shows the error and a
     * value matching no branch leaves the views unchanged. For example, status 1 with a null path
     * after the window gives state 2.
     */
    fun updateStatus(status: Int, path: String?) {
        val state = if (status != 0 && !requestInterstitial) {
            if (status == 1) {
                if (null == path) 2 else 1
            } else {
                status
            }
        } else {
            0
        }
        LogHolder.logger.log { "updateStatus state=$state path=$path" }
        binding?.apply {
            val action0 = shareGroup
            val indicatorView = loadingView
            val removeText = cardView
            val text = titleView
            when (state) {
                0 -> {
                    text.text = resources.getString(2131952423)
                    text.setTextColor(
                        com.google.android.gms.internal.play_billing.B_2.k(
                            this@CollageSaveActivity, 2130968968
                        )
                    )
                    removeText.visibility = View.INVISIBLE
                    indicatorView.visibility = View.VISIBLE
                    // Share stays disabled until a saved picture is shown.
                    action0.isEnabled = false
                }

                1 -> {
                    text.text = resources.getString(2131952422)
                    text.setTextColor(
                        com.google.android.gms.internal.play_billing.B_2.k(
                            this@CollageSaveActivity, 2130968968
                        )
                    )
                    removeText.visibility = View.VISIBLE
                    indicatorView.visibility = View.GONE
                    // imageOptions turns off Glide's disk cache for this preview.
                    Glide.with(this@CollageSaveActivity).load(path).apply(imageOptions).into(thumbView)
                    action0.isEnabled = true
                    // Called on every update that lands in state 1, such as again after the screen
                    // is recreated, unless the static skipRating is set.
                    if (!skipRating) {
                        RatingDialog.show(this@CollageSaveActivity)
                    }
                }

                2 -> {
                    text.text = resources.getString(2131952421)
                    text.setTextColor(Color.RED)
                    removeText.visibility = View.INVISIBLE
                    indicatorView.visibility = View.GONE
                    action0.isEnabled = false
                }
            }
        }
    }

    companion object {
        @JvmField
        val imageOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
        /**
         * A null value turns status 1 into the error state.
         */
        @JvmField
        var savedPath: String? = null
        var skipRating = false

        /**
         * Has no initial value, so readers treat null as 0; setValue must run on the main thread.
         */
        val saveStatus = MutableLiveData<Int>()

        /**
         * Set to true in this file only from the home icon, after the screen has really finished.
         */
        @JvmField
        val saveEvent = MutableLiveData<Boolean>()

        // The editor's save-result callback reads it under this name
        val liveData: MutableLiveData<Boolean> get() = saveEvent
    }
}
