package app.ads.debug

typealias AdLogger = app.ads.util.AdLogger
