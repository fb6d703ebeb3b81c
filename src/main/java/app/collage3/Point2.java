/*
 * Mutable pair of float coordinates that prints as Point(x=..., y=...).
 */
package app.collage3;

public final class Point2 {
    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        float x = this.x;
        float y = this.y;
        return "Point(x=" + x + ", y=" + y + ")";
    }
}
