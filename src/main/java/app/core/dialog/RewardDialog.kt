/*
 * Shows a reward dialog whose title comes from the caller and whose bottom area is handed to
 * RewardAd. The dialog logs reward_dialog_show in onCreate and reward_dialog_dismiss on every
 * dismiss, both to EventLogger and to Firebase analytics when that is set. The RewardAd is created
 * in onCreate, so dismiss clears the ad listener only after that has happened.
 */
package app.core.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.AdTypeResolver
import androidx.databinding.DataBindingUtil
import app.android.wallpaper.backgrounds.livewallpapers3d.R
import app.binding.ProgressItemBinding
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import androidx.core.os.bundleOf
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.gms.internal.measurement.C1_2
import events.EventLogger
import logger.LoggerRegistry
import reward.RewardAd
import app.util.ScreenUtils

/**
 * Offers a reward ad or premium. The reward path dismisses first, then invokes callback; the premium
 * path dismisses and opens the premium dialog.
 */
class RewardDialog(
    @JvmField
    val activity: BaseActivity,
    val title: String?,
    val source: String?,
    val callback: (() -> Unit)?
) : Dialog(activity, R.style.Theme_WallpaperIndexing) {
    /**
     * Inflated at construction, before onCreate sets it as the content.
     */
    val binding = DataBindingUtil.inflate<ProgressItemBinding>(LayoutInflater.from(activity), R.layout.dialog_reward, null, false)
    var rewardAd: RewardAd? = null
    /**
     * source is stored under "type", and the bundle goes to RewardAd together with the views.
     */
    val eventBundle = bundleOf("type" to source)

    override fun dismiss() {
        super.dismiss()
        if (rewardAd != null) {
            AdTypeResolver.resolveAdType(AdTypeResolver.cache.adUnitIdEleven).adListener = null
        }
        EventLogger.logEvent("reward_dialog_dismiss", null, LoggerRegistry.logger)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("reward_dialog_dismiss", null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding){
            setContentView(root)
            // The right image is shown only in portrait.
            rightImage.visibility = if (activity.isLandscape) View.GONE else View.VISIBLE
            EventLogger.logEvent("reward_dialog_show", null, LoggerRegistry.logger)
            val analytics = AndroidUtils.analytics
            if (analytics != null) {
                analytics.logEvent("reward_dialog_show", null)
            }
            B_2.E(leftImage, 100L) { dismiss() }
            titleText.text = title
            B_2.E(topLayout, 100L) {
                dismiss()
                // PremiumDialog gets "Reward" as its page, which ends up in its event bundle.
                C1_2.q(PremiumDialog(activity, "Reward"))
            }
            System.currentTimeMillis()
            // Receives the bottom layout, loading bar, center image, message text and three error
            // strings. Its lambda runs dismiss before callback, so the dismiss event is logged
            // first.
            rewardAd = RewardAd(activity, eventBundle, source, bottomLayout, loadingBar, centerImage, messageText, context.getString(R.string.ad_fail), context.getString(R.string.reward_ad_error_later), context.getString(R.string.reward_ad_not_enough)) {
                dismiss()
                callback?.invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is 82% of the screen width, truncated: a 1080 px screen gives 885.6, so the dialog
        // is 885 px wide.
        window?.let { it.setLayout((ScreenUtils.getScreenWidth(activity) * 0.82).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT) }
    }
}
