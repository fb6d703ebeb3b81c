package app.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * WallpaperService.Engine is an inner class, and a Kotlin class can't name the outer service in
 * its supertype call, so VideoWallpaperEngine extends the engine through this.
 */
public class ServiceEngine extends WallpaperService.Engine {
    public ServiceEngine(WallpaperService service) {
        service.super();
    }
}
