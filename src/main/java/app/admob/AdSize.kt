package app.admob

typealias AdSize = com.google.android.gms.ads.AdSize
