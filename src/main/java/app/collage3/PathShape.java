/*
 * A clip shape built from a source path drawn in a 1000 by 1000 space plus a fractional offset.
 * transform scales that path to the given width and height, shifts it by the offset times those
 * sizes, and stores the result and its bounds in the inherited fields. copy gives the new shape
 * its own copy of the source path.
 */
package app.collage3;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.core.logging.DelegateHolder;
import app.secret.folder.SecretActionRunner;

public final class PathShape extends ClipShape {
    public final Path path2;
    public final float translateX;
    public final float translateY;

    public PathShape(Path path, float translateX, float translateY) {
        this.path2 = path;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * Only width and height affect the result; spacing and radius are not read here.
     */
    @Override
    public void transform(float spacing, int width, float radius, int height) {
        // The region belonged to the previous path, so it is cleared rather than left stale.
        this.region = null;
        // The source path is laid out in a 1000 x 1000 space
        Matrix matrix = new Matrix();
        float scaledWidth = (float) width;
        float scaledHeight = (float) height;
        // Scaling about the origin maps the 1000-unit space onto the cell: with width 500, x 1000
        // becomes 500.
        matrix.setScale(scaledWidth / 1000.0F, scaledHeight / 1000.0F, 0.0F, 0.0F);
        // The offsets are fractions of the size, so 0.5 with width 400 shifts right by 200;
        // postTranslate applies after the scale, so the offset is not scaled again.
        matrix.postTranslate(this.translateX * scaledWidth, this.translateY * scaledHeight);
        // Transforming a copy keeps path2 in the unscaled space, so repeated transform calls never
        // compound.
        Path transformed = new Path(this.path2);
        transformed.transform(matrix);
        this.path = transformed;
        RectF pathBounds = new RectF();
        transformed.computeBounds(pathBounds, false);
        DelegateHolder.debug(new SecretActionRunner(24, pathBounds));
        this.bounds = pathBounds;
    }

    @Override
    public ClipShape copy() {
        return new PathShape(new Path(this.path2), this.translateX, this.translateY);
    }
}
