// Stand-in for the timing reporter of the Google Mobile Ads SDK (play-services-ads, not served here):
// nothing is reported here.
package com.google.android.gms.internal.ads

open class Dl {
    open fun a(label: String?, params: Array<*>) {
    }
}
