/*
 * Shows a full-screen native ad for the ad id passed in the intent extras, with a five-second skip
 * countdown. initContent checks the id, logs the enter event, starts the countdown and hands the
 * first frame to NativeAdManager. updateSkipText posts countdownRunnable on the main handler until
 * five seconds after startTime, then shows the final label with an icon. finish() runs the shared
 * pendingAction once, dismisses the dialog and logs the hide event with the same extras bundle.
 */
package com.brisafen.common.advert.nativepage

import admob.NativeAdManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.M
import base.BaseActivity
import app.binding.ConstraintFramesBinding
import callback.NativeAdCallback
import com.applovin.impl.communicator.b_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.R
import app.core.dialog.PremiumDialog
import extras.ExtrasProvider
import logs.LoggerRegistry
import app.core.firebase.AndroidUtils
import analytics.EventLogger

class NativeScreenActivity : BaseActivity() {

    lateinit var binding: ConstraintFramesBinding
    /**
     * Captured when the activity object is constructed, before initContent, so the countdown is
     * measured from that moment.
     */
    val startTime = SystemClock.elapsedRealtime()

    val mainHandler = Handler(Looper.getMainLooper())

    val extrasBundle = lazy(ExtrasProvider(1, this))

    val bundle: Bundle
        get() = extrasBundle.value as Bundle

    var loadingDialog: PremiumDialog? = null

    override fun initContent(pParam: Bundle?) {
        super.initContent(pParam)
        val color: Int = B_2.k(this, 2130968990)
        applyBarColors(color, color)
        binding = DataBindingUtil.setContentView(
            this, R.layout.native_screen_activity
        )

        com.bumptech.glide.d_2.G(this, binding.rootLayout)

        val adId = intent?.getStringExtra("ad_id_key")
        // A missing or empty id finishes at once. finish() still runs pendingAction and logs the
        // hide event even though no enter event was logged.
        if (adId.isNullOrEmpty()) {
            finish()
            return
        }

        EventLogger.logEvent("native_page_enter", bundle, LoggerRegistry)

        AndroidUtils.analytics?.logEvent("native_page_enter", bundle)

        updateSkipText()

        NativeAdManager.showInContainer(
            adId,
            binding.firstFrame, R.layout.ad_nat_interstitial_2, NativeAdCallback(this, 17, adId)
        )

        B_2.E(binding.thirdFrame, 100L) {
            finish()
        }

        val p = M(this)
        onBackPressedDispatcher.addCallback(this, p)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, not only on the first show.
        NativeAdManager.lastShowTime = SystemClock.elapsedRealtime()
    }

    override fun finish() {
        super.finish()
        pendingAction?.invoke()
        // Cleared after it is invoked, so a repeated finish() cannot run the same action twice,
        // though it logs the hide event again.
        pendingAction = null
        loadingDialog?.dismiss()
        loadingDialog = null
        val bundle = bundle
        EventLogger.logEvent("native_page_hide", bundle, LoggerRegistry)
        AndroidUtils.analytics?.logEvent("native_page_hide", bundle)
    }

    fun updateSkipText() {
        val elapsed: Long = SystemClock.elapsedRealtime() - startTime
        // Worked example: elapsed 2300 gives remaining 2700, a delay of 1000 and a label of 3.
        // Elapsed 4600 gives remaining 400, a delay of 400 and a label of 1.
        val remaining: Long = 5000 - elapsed

        if (remaining > 0) {
            val delay: Long = if (remaining < 1000) remaining else 1000L
            mainHandler.postDelayed(countdownRunnable, delay)

            val secondsLeft: Int = ((remaining / 1000) + 1).toInt()
            binding.labelText.text = getString(R.string.gap_count, secondsLeft.toString())
        } else {
            // Once the time is used up nothing more is posted, so the countdown stops here.
            binding.labelText.text = getString(R.string.bottleneck)

            val icon: Drawable? =
                ContextCompat.getDrawable(this@NativeScreenActivity, R.drawable.setup_table3)
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)

            binding.labelText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            icon?.setTint(ContextCompat.getColor(this@NativeScreenActivity, android.R.color.white))

            val density: Resources = resources
            val metrics: DisplayMetrics = density.displayMetrics
            // 5 dp is scaled by screen density and truncated. At density 2.75 this gives 13.75, so
            // 13 px.
            binding.labelText.compoundDrawablePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, metrics
            ).toInt()
        }
    }

    val countdownRunnable: b_2 = b_2(15, this)

    companion object {
        @JvmField
        var pendingAction: (() -> Any?)? =
            null // 定义一个回调函数属性
    }
}
