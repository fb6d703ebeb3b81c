// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

/** The SDK's bridge from an adapter's events to the mediation listener; here it forwards nothing. */
public class ur implements d4.n_2, mediation.MediationAdapter {
    /** The mediation listener proxy (a db). */
    public Object b;
    /** The native ad mapper. */
    public Object c;
    /** The custom template ad (an o9_2). */
    public Object d;

    public void n(LoadAdError error) {
    }

    /** Failed to load (banner and interstitial). */
    public void k(R3.l_2 error) {
    }

    public void l(R3.l_2 error) {
    }

    /** Interstitial loaded. */
    public void o() {
    }

    /** Ad closed (mediation listener). */
    public void e() {
    }

    /** Ad loaded (mediation listener). */
    public void p() {
    }
}
