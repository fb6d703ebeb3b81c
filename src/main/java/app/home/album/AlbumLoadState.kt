package app.home.album

/**
 * Modes of the home photo list: browsing, searching, or selecting items to act on.
 */
enum class AlbumLoadState {
    NORMAL,
    SEARCH,
    EDIT
}
