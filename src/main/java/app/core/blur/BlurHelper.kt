package app.core.blur

/** The blur the collage save sheet calls BlurHelper: blur.BlurUtil. */
typealias BlurHelper = blur.BlurUtil
