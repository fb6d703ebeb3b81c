package tabs

/**
 * The home screen's bottom tabs, in the order of NavController.navLayouts and of the
 * NavClickListener indices.
 */
enum class TabType {
    PHOTO,
    MEDIA,
    RECOMMEND,
    PLAY
}
