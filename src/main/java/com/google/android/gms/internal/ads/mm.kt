package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import app.ads2.AdEventListener
import app.ads2.InterstitialAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial load callback of InterstitialAdManager: a loaded ad is kept for its unit; either
 * way the unit stops counting as loading.
 */
class mm(private val adId: String, private val context: Context) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d("Admob_Interstitial", "onAdLoaded: adId: $adId")
        InterstitialAdManager.loadedFlags[adId] = false
        InterstitialAdManager.loadedAds[adId] = ad
        ad.setFullScreenContentCallback(AdEventListener(adId, 0))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("Admob_Interstitial", "onAdFailedToLoad: adId: $adId, loadAdError: $error")
        InterstitialAdManager.loadedFlags[adId] = false
    }
}
