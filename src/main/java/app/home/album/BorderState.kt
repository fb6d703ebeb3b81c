package app.home.album

/** HomeController's posted work under the name its constructor uses for it. */
typealias BorderState = HomeRunnable
