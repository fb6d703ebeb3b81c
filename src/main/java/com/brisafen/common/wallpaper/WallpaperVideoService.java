/*
 * Supplies the video engine for a live wallpaper. Before creating each engine, it logs a fixed tag
 * to every registered logging delegate at level 3. A new VideoWallpaperEngine bound to this
 * service is returned on every call.
 */
package com.brisafen.common.wallpaper;

import app.wallpaper.VideoWallpaperEngine;

import app.core.logging.DelegateHolder;


import android.service.wallpaper.WallpaperService;
import app.logging.LoggerRegistry;

public final class WallpaperVideoService extends WallpaperService {
    public static final int DEFAULT_LOG_LEVEL;

    static {
        DEFAULT_LOG_LEVEL = 0;
    }

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        LoggerRegistry.INSTANCE.getClass();
        if (DelegateHolder.hasLoggers()) {
            DelegateHolder[] logDelegates = LoggerRegistry.delegates;
            // The tag is filled in once, at the first delegate for which hasLoggers is true. If
            // that check fails, delegates still receive the call with a null tag.
            String tag = null;
            for (DelegateHolder delegate : logDelegates) {
                if (tag == null) {
                    delegate.getClass();
                    if (DelegateHolder.hasLoggers()) {
                        tag = "LiveWallpaperTT:: onCreateEngine: ";
                    }
                }
                // The message argument is null; the tag string carries the whole text.
                delegate.logMessage(3, tag, null);
            }
        }
        return new VideoWallpaperEngine(this);
    }
}
