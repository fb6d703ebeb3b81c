/*
 * Describes one border option: a fixed BorderType plus a mutable preview resource, frame flag,
 * color and edit flag.
 */
package app.collage3;

public final class CollageBorder {
    public final BorderType type;
    public int previewResId;
    public boolean previewHasFrame;
    public long color;
    public boolean isEdit;

    public CollageBorder(BorderType type) {
        this.type = type;
        // The preview resource starts at -1, while color and both flags keep their zero or false
        // defaults.
        this.previewResId = -1;
    }

    @Override
    public final String toString() {
        int previewResId = this.previewResId;
        boolean previewHasFrame = this.previewHasFrame;
        long color = this.color;
        boolean isEdit = this.isEdit;
        return "CollageBorder(type=" + this.type + ", previewResId=" + previewResId + ", previewHasFrame=" + previewHasFrame + ", color=" + color + ", isEdit=" + isEdit + ")";
    }
}
