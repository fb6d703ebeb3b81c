/*
 * Describes one background option. It has a fixed type, preview resource and label text, plus a
 * mutable color, resource id or file path and a selection flag. copy gives a new instance with the
 * same values except selection, and toString prints every field but selection.
 */
package app.collage3;

public final class CollageBackground {
    public final BackgroundType type;
    public final int previewResId;
    public final String textStr;
    public long backgroundColor;
    public int backgroundResId;
    public String backgroundPath;
    public boolean selected;

    public CollageBackground(BackgroundType type, int previewResId, String textStr) {
        this.type = type;
        this.previewResId = previewResId;
        this.textStr = textStr;
        // Color and resource id start at -1 until a caller assigns one, while backgroundPath
        // starts null.
        this.backgroundColor = -1L;
        this.backgroundResId = -1;
    }

    /**
     * The selected flag is not carried over, so the copy always starts with selected false.
     */
    public final CollageBackground copy() {
        CollageBackground copy = new CollageBackground(this.type, this.previewResId, this.textStr);
        copy.backgroundColor = this.backgroundColor;
        copy.backgroundResId = this.backgroundResId;
        copy.backgroundPath = this.backgroundPath;
        return copy;
    }

    @Override
    public final String toString() {
        long backgroundColor = this.backgroundColor;
        int backgroundResId = this.backgroundResId;
        String backgroundPath = this.backgroundPath;
        return "CollageBackground(type=" + this.type + ", previewResId=" + this.previewResId + ", textStr='" + this.textStr + "', backgroundColor=" + backgroundColor + ", backgroundResId=" + backgroundResId + ", backgroundPath=" + backgroundPath + ")";
    }
}
