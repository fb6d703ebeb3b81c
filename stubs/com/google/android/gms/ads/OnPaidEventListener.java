// Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads),
// whose classes are not served here: only the members the app calls. No ad ever fills.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
