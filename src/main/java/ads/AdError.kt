package ads

typealias AdError = com.google.android.gms.ads.AdError
