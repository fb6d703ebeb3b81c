// Stand-in for the flag source of the Google Mobile Ads SDK (play-services-ads, not served here).
package adconfig

import com.google.android.gms.internal.ads.S7_2

class AdSettings {
    val flags = Flags()

    class Flags {
        fun valueOf(flag: S7_2): Any? = flag.defaultValue
    }

    companion object {
        @JvmField
        val instance = AdSettings()
    }
}
