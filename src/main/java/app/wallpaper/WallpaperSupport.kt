package app.wallpaper

/** The log line of the live-wallpaper check. */
class WallpaperSupport(val hasFeature: Boolean, val wallpaperSupported: Boolean) : () -> Any? {
    override fun invoke(): Any? = "isLiveWallpaperSupported: hasFeature: $hasFeature, isWallpaperSupported: $wallpaperSupported"
}
