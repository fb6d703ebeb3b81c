// Stand-in for the flag registry of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the flags the app names; each reads as its default.
package com.google.android.gms.internal.ads

import android.content.Context

/** One ads flag and its default value. */
class S7_2(@JvmField val defaultValue: Any?)

object W7_2 {
    @JvmField val Vd = S7_2(false)
    @JvmField val W4 = S7_2(false)
    @JvmField val V4 = S7_2(false)
    @JvmField val Yb = S7_2(false)
    @JvmField val n7 = S7_2(false)
    @JvmField val i4 = S7_2(false)
    @JvmField val Pb = S7_2(false)

    /** Loads the flags for context; here every flag keeps its default. */
    @JvmStatic
    fun a(context: Context?) {
    }
}

/** Reads ads flags. */
class AdsFlagReader {
    fun read(flag: S7_2): Any? = flag.defaultValue

    fun a(flag: S7_2): Any? = read(flag)
}
