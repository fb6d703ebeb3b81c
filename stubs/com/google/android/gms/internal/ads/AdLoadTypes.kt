// Stand-in for internals of the Google Mobile Ads SDK (play-services-ads, not served here) that the app's
// copies of its ad-info request and banner request code name: only the members named. No ad loads here.
package com.google.android.gms.internal.ads

import android.content.Context

/** A G-services flag of the SDK; t() reads it. */
class GServicesFlag(private val defaultValue: Any?) {
    fun t(): Any? = defaultValue
}

object x8_2 {
    @JvmField
    val j = GServicesFlag(false)
}

/** Loads ad info for one request on the caller's thread; here no ad info is ever loaded. */
class kc(val context: Context?, val kind: Int, val request: Any?) {
    fun o(callback: Any?) {
    }
}

