package reward

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import ads.AdTypeResolver
import ads.RewardAdLoader
import com.google.firebase.crashlytics.internal.common.DispatchCallback

/**
 * The reward dialog's ad: a click on the button shows the rewarded ad of adUnitIdEleven; onRewarded
 * runs once the user has earned the reward. With no ad ready the handler starts a load and the
 * message says so.
 */
class RewardAd(
    val activity: Activity,
    val eventBundle: Bundle,
    val source: String?,
    val button: View,
    val loadingBar: ContentLoadingProgressBar,
    val icon: ImageView,
    val messageText: TextView,
    val failText: String,
    val laterText: String,
    val notEnoughText: String,
    val onRewarded: () -> Unit
) {
    init {
        button.setOnClickListener {
            val adId = AdTypeResolver.cache.adUnitIdEleven
            if (!AdTypeResolver.resolveAdType(adId).showRewardAd(activity, adId, DispatchCallback(6, RewardAdLoader(onRewarded)))) {
                loadingBar.hide()
                messageText.text = failText
            }
        }
    }
}
