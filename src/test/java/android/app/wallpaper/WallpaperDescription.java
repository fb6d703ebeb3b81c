package android.app.wallpaper;

/**
 * Stands in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its
 * method signatures: on the SDK 35 runtime the tests use, the shadow's methods cannot be looked up
 * without it, and WallpaperManager fails to load. Nothing creates or reads one.
 */
public final class WallpaperDescription {
}
