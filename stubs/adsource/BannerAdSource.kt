// Stand-in for the banner request source of the Google Mobile Ads SDK (play-services-ads, not served
// here): the request it builds loads nothing, and its result comes back canceled.
package adsource

import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults

class BannerAdSource(val context: Context?) {
    class Loader {
        fun load(): PendingResult<*> = PendingResults.canceledPendingResult()
    }

    class Request {
        val adLoader = Loader()
    }

    fun buildAdRequest(
        context: Context?, a: Any?, format: String?, b: Any?, c: Any?, d: Int, e: Any?, extras: Bundle?, f: Any?
    ): Request = Request()
}
