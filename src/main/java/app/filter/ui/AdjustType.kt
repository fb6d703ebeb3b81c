package app.filter.ui

/** The value the adjust seekbar edits. */
enum class AdjustType {
    BRIGHT,
    SATURATION,
    HUE
}
