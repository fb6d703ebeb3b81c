package editmenu

/** The rows of the edit "more" menu, in the order of their row indices 0 to 8. */
enum class MoreAction {
    LOCK,
    RENAME,
    OPEN,
    MOVE,
    COPY,
    SHARE,
    COVER,
    SET_AS,
    PRINT
}
