package callback

import android.app.Activity
import android.util.Log

/**
 * Told by the native ad manager whether the native ad page got its ad on screen; a page with no
 * ad to show closes, so the user goes on.
 */
class NativeAdCallback(private val activity: Activity, kind: Int, private val adId: String) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        Log.d("Admob_Native", "native page: adId: $adId, shown: $shown")
        if (!shown) activity.finish()
    }
}
