// Stand-in for the Mobile Ads SDK's future logger (play-services-ads internals, not served here):
// nothing is reported.
package com.google.android.gms.internal.ads

object Cd {
    @JvmStatic
    fun h(future: Any?, name: String?) {
    }
}
