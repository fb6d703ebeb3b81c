// Stand-in for the Mobile Ads SDK's flag registry (play-services-ads internals, not served here): the
// ad debug logging flag that WallpaperHelper.updateAdDebugLogging reads is off.
package com.google.android.gms.internal.ads

object w8_2 {
    @JvmField
    val a = AdsFlag()

    class AdsFlag {
        fun t(): Any = false
    }
}
