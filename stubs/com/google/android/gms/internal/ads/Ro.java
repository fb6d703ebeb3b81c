// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** A constant the SDK reads before a player change. */
public class Ro {
    public static String a;
}
