// Stand-in for the flag source of the Google Mobile Ads SDK (play-services-ads, not served here).
package app.ads

import com.google.android.gms.internal.ads.AdsFlagReader

class FlagStore {
    val flagReader = AdsFlagReader()

    companion object {
        @JvmField
        val instance = FlagStore()
    }
}
