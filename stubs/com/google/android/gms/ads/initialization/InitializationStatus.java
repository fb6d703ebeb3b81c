// Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads),
// whose classes are not served here: only the members the app calls. No ad ever fills.
package com.google.android.gms.ads.initialization;

/** The state of the ad network adapters after initialization; there are none here. */
public interface InitializationStatus {
}
