package com.google.android.gms.internal.ads

import android.util.Log
import app.ads2.NativeAdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The ad listener of NativeAdManager's loader: when a load fails the unit stops counting as
 * loading, and the request waiting for it hears that nothing showed.
 */
class pm(private val adId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("Admob_Native", "onAdFailedToLoad: adId: $adId, loadAdError: $error")
        NativeAdManager.loadedFlags[adId] = false
        NativeAdManager.pendingRequests.remove(adId)?.callback?.invoke(false)
    }
}
