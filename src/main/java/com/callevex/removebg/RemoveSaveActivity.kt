/*
 * Shows the progress and outcome of saving a processed image. An integer status in the shared
 * `shareState` LiveData, together with `sharedPath`, drives `updateStatus`, which switches between
 * creating, success and failure looks. `initContent` renders the current status at once, then
 * observes `shareState` so later changes reach an action, and posts a task after 700 ms. The
 * companion values outlive each activity, so `onDestroy` resets them unless a configuration change
 * is under way. `finish` is refused during the first second after `startTime`.
 */
package com.callevex.removebg

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.action.TaskInvoker
import base.BaseActivity
import app.core.firebase.AndroidUtils
import app.media.actions.AdConfigSupplier
import app.media.actions.DispatchTask
import app.removebg.handlers.FunctionObserver
import app.removebg.handlers.RemoveSaveActions
import app.removebg.handlers.RemoveSaveClickListener
import app.removebg.handlers.SaveStatusTask
import ads.AdTypeResolver
import ads.InterstitialManager
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import databinding.RemoveSaveViews
import app.dialogs.CountdownDialog
import logging.LoggerRegistry
import events.EventLogger
import app.media.action.MediaUtils
import vip.DSTTask

class RemoveSaveActivity : BaseActivity() {
    companion object {
        @JvmField var sharedPath: String? = null
        /**
         * Shared by every thumbnail load; disk caching is off, so the image comes from the file
         * each time.
         */
        @JvmField
        val glideOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions
        /**
         * Status code for the save; an unset value counts as 0, and a real destroy resets it to 0.
         */
        val shareState = MutableLiveData<Int>()
        /**
         * Observed by `RemoveBgActivity` to carry results back to that screen.
         */
        @JvmField
        val resultState = MutableLiveData<Any>()
    }

    @JvmField var binding: RemoveSaveViews? = null
    var notInstalledDialog: CountdownDialog? = null
    var startTime = 0L
    /**
     * While true, `updateStatus` shows the creating state whatever status it receives.
     */
    var isFirstRun = true
    val dismissRunnable = TaskInvoker(9, this)

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        val primary = B_2.k(this, R.attr.removeBackGround)
        applyBarColors(primary, primary)
        binding = DataBindingUtil.setContentView(this, R.layout.remove_save_activity)
        binding?.rootLayout?.let {
            d_2.F(it, this)
        }
        // Baseline for the one-second guard in `finish`.
        startTime = SystemClock.elapsedRealtime()
        binding?.loadingIndicator?.setIndicatorColor(B_2.k(this, 2130968982))
        // Renders the status already stored before the observer is attached, treating null as 0.
        updateStatus(shareState.value ?: 0, sharedPath)
        MediaUtils.getMainHandler().postDelayed(
            DispatchTask(4, dismissRunnable),
            700L
        )
        binding?.vipBar?.bind(this, DSTTask(4)::invoke)
        shareState.observe(this, FunctionObserver(1, RemoveSaveActions(this, 0)))
        binding?.backButton?.let { B_2.E(it, 100L, RemoveSaveClickListener(this, 0)) }
        binding?.shareGroup?.shareIntercept = RemoveSaveActions(this, 1)::invoke
        binding?.closeButton?.let { B_2.E(it, 100L, RemoveSaveClickListener(this, 1)) }
        binding?.thumbnail?.let { B_2.E(it, 100L, RemoveSaveClickListener(this, 2)) }
        binding?.scaleLayout?.closeListener = AdConfigSupplier(3)::invoke
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            InterstitialManager.showBanner(
                this, it.container,
                AdTypeResolver.cache.adUnitIdThree,
                AdConfigSupplier(4)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On rotation the values are kept so the new instance shows the same status and path.
        if (!isChangingConfigurations) {
            sharedPath = null
            shareState.setValue(0)
        }
    }

    fun updateStatus(status: Int, path: String?) {
        // Maps input to a display state. A status of 0, or the first run, gives creating. A status
        // of 1 gives success with a path, or failure with null. Any other value passes through, so
        // 2 shows failure and other codes match no branch, leaving the views unchanged. For
        // example, status 1 with "/x.png" after the first run gives 1.
        val left = if (status == 0 || isFirstRun) 0 else if (status == 1) {
            if (path == null) 2 else 1
        } else status
        LoggerRegistry.logger.debug(SaveStatusTask(this, left, path, 0))
        binding?.apply {
            when (left) {
                0 -> {
                    statusText.text = resources.getString(R.string.remove_on_create)
                    statusText.setTextColor(B_2.k(this@RemoveSaveActivity, R.attr.colorSecondary))
                    retryView.isInvisible = true
                    loadingIndicator.isVisible = true
                    // Sharing is enabled only in the success branch, where a saved path exists.
                    shareGroup.isEnabled = false
                }

                1 -> {
                    statusText.text = resources.getString(R.string.remove_success_create)
                    statusText.setTextColor(B_2.k(this@RemoveSaveActivity, R.attr.colorSecondary))
                    retryView.isVisible = true
                    loadingIndicator.isVisible = false
                    // The thumbnail is loaded only on success, from the saved path.
                    Glide.with(this@RemoveSaveActivity)
                        .load(path).apply(glideOptions).into(thumbnail)
                    shareGroup.isEnabled = true
                }

                2 -> {
                    statusText.text = resources.getString(R.string.remove_failure_status)
                    statusText.setTextColor(Color.RED)
                    retryView.isInvisible = true
                    loadingIndicator.isVisible = false
                    shareGroup.isEnabled = false
                }
            }
        }
    }

    override fun finish() {
        // Calls within 1000 ms of `startTime` do nothing, including back and close. For example, a
        // start at 5000 and finish at 5800 gives 800, so the screen stays.
        if (SystemClock.elapsedRealtime() - startTime > 1000) {
            EventLogger.log("remove_save_finish", null, LoggerRegistry.logger)
            AndroidUtils.analytics?.let {
                it.logEvent("remove_save_finish", null)
            }
            super.finish()
        }
    }
}
