package app.home.album

/** The rows of the home "more" sheet, in the order HomeCallback kind 5 handles them. */
enum class MoreMenuItem {
    SEARCH,
    SELECT,
    SORT,
    COLUMN,
    SETTING,
    HELP,
    FEEDBACK,
    TRASH
}
