// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import adsignal.SignalData;

/** Receives the signals of an ad request, or the error that ended it. */
public interface kj {
    void g1(SignalData data);

    void f1(oA error);
}
