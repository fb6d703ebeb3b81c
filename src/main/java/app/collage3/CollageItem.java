package app.collage3;

public final class CollageItem {
    public final int id;
    public final String name;
    public float scale;
    public boolean locked;
    /**
     * Only the custom entry asks for its own sides (rowSpan by colSpan) before it is chosen.
     */
    public boolean isCustom;
    /**
     * A new item spans one row and one column.
     */
    public int rowSpan = 1;
    public int colSpan = 1;

    public CollageItem(float scale, int id, String name) {
        this.scale = scale;
        this.id = id;
        this.name = name;
    }
}
