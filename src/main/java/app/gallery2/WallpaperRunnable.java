/*
 * Runnable form of the adapter refresh for a GalleryController, for callers that need a Runnable;
 * every kind, 0 or otherwise, calls refreshAdapter.
 */
package app.gallery2;

public final class WallpaperRunnable implements Runnable {
    /**
     * Kept from construction and read only by the switch in run.
     */
    public final int kind;
    public final GalleryController host;

    public WallpaperRunnable(GalleryController galleryController, int kindId) {
        this.kind = kindId;
        this.host = galleryController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GalleryController galleryController = this.host;
                galleryController.refreshAdapter();
                return;
            default:
                GalleryController galleryController2 = this.host;
                galleryController2.refreshAdapter();
                return;
        }
    }
}
