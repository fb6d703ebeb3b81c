package app.collage3

/**
 * The collage margins: the space around the collage, the space between its cells and the corner
 * radius of each cell, all in pixels.
 */
class FilterItem(
    @JvmField var outerMargin: Float,
    @JvmField var innerMargin: Float,
    @JvmField var cornerRadius: Float
)
