package app.collage2

/** Closes the album picker of the collage editor (a no-argument callback). */
typealias AlbumDismissAction = () -> Any?
