/*
 * Carries image and view sizes plus a scale factor, and when invoke is called joins all five into
 * one initImage log line in a fixed field order.
 */
package app.collage.log;

import ga.a_2;

public final class ImageSizeLogMessage implements a_2 {
    public final int imageWidth;
    public final int imageHeight;
    public final int viewWidth;
    public final int viewHeight;
    public final float scale;

    @Override
    public final Object invoke() {
        // The scale uses Java's float-to-string form, so 0.5f prints as 0.5 and 2f as 2.0.
        return "CollageTT:: initImage: imageWith: " + this.imageWidth + ", imageHeight: " + this.imageHeight
                + ", viewWidth: " + this.viewWidth + ", viewHeight: " + this.viewHeight + ", scale: " + this.scale;
    }

    public ImageSizeLogMessage(int imageWidth, int imageHeight, int viewWidth, int viewHeight, float scale) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.scale = scale;
    }
}
