package app.core.media

/**
 * One entry of the collage image-background list: type 1 is the leading add entry, any other
 * type an image at path. position is its index in the list shown, reassigned on every refresh.
 */
class ImageBean(val path: String, val type: Int, var position: Int)
