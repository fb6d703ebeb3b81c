package editor

/** The photo editor's bottom tabs. */
enum class ToolbarMode { NAV_CROP, NAV_FILTER, NAV_ADJUST, NAV_BEAUTY }
