package admob

typealias NativeAdManager = app.ads2.NativeAdManager
