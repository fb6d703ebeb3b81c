/*
 * Immutable record of an image edit option: its action, preview id and text resource id.
 */
package app.collage3

class ImageEditItem(
    val type: ImageAction,
    val previewId: Int,
    val textIdRes: Int
) {
    override fun toString(): String {
        return "ImageEdit(type=" + this.type + ", previewId=" + this.previewId + ", textIdRes=" + this.textIdRes + ")"
    }
}
