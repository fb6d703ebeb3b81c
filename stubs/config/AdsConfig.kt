// Stand-in for the flag source of the Google Mobile Ads SDK (play-services-ads, not served here).
package config

import com.google.android.gms.internal.ads.AdsFlagReader

class AdsConfig {
    val flags = AdsFlagReader()

    companion object {
        @JvmField
        val instance = AdsConfig()
    }
}
