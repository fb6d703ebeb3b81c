/*
 * Base for clip shapes whose path, region and bounds are rebuilt by transform from cell sizes,
 * with copy giving a separate shape.
 */
package app.collage3;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public abstract class ClipShape {
    public Path path;
    public Region region;
    public RectF bounds;

    public abstract void transform(float spacing, int width, float radius, int height);

    public abstract ClipShape copy();
}
