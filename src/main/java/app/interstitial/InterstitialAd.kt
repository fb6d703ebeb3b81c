package app.interstitial

typealias InterstitialAd = com.google.android.gms.ads.interstitial.InterstitialAd
