// Stand-in for internal types of the Google Mobile Ads SDK (play-services-ads, not served here) that the
// app's copies of its web-view and overlay code name: only the members the app names.
package com.google.android.gms.internal.ads

/** The impression/tracking client handed along with ad clicks. */
open class Al

/** The settings of an ad web view. */
open class N6_2

/** The ad session that a web view reports to. */
open class nn

/** The parcel versioning of an ad layer. */
open class ef

/** One ad layer built from its parts. */
open class lf(val parcel: ef?, val settings: N6_2?, val stretchAllowed: Boolean, val session: nn?)

/** Creates the mediation adapters of an ads client. */
open class Wa_2

/** The media event dispatcher of the SDK's player copy; b is its window index. */
open class v3_2(@JvmField val b: Int)
