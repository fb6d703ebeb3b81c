package preview

/** Names of the collage pictures saved to the gallery. */
object PhotoCollagePreview {
    /** The file name of a saved collage, filled with the time of the save in milliseconds. */
    const val MODE_TEMP = "collage_%d.jpg"
}
