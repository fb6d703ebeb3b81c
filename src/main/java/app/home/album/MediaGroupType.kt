package app.home.album

/** The home tabs, in the order of their ordinals: albums, photos, videos. */
enum class MediaGroupType {
    ALBUMS,
    Image,
    Video
}
