package app.home

/** The rows of the folder "more" popup; HomeActionHandler kind 1 handles them by ordinal. */
enum class SortOption {
    CREATE,
    COLUMNS,
    SORT
}
