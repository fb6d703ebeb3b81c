// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. An ad never fills.
package com.google.android.gms.internal.ads;

/** The native bridge of an HTML ad session. */
public class qt extends ot {
}
