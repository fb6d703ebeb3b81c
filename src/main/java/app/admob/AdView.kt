package app.admob

typealias AdView = com.google.android.gms.ads.AdView
