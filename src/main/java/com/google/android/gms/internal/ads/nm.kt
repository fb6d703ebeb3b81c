package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import app.ads2.RewardAdHandler
import app.ads2.RewardAdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The rewarded load callback of RewardAdHandler: a loaded ad is kept for its unit; either way the
 * unit stops counting as loading.
 */
class nm(private val adId: String, private val context: Context) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        Log.d("Admob_reward", "onAdLoaded: adId: $adId")
        RewardAdHandler.loadedFlags[adId] = false
        RewardAdHandler.ads[adId] = ad
        ad.setFullScreenContentCallback(RewardAdListener())
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("Admob_reward", "onAdFailedToLoad: adId: $adId, code: ${error.code}, message: ${error.message}")
        RewardAdHandler.loadedFlags[adId] = false
    }
}
