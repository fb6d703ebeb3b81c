package app.collage2

/** The tool tabs under the collage; m3_2.d holds the open one. */
enum class BorderState { LAYOUT, RATIO, BORDER, BACKGROUND, MARGIN }
