package app.actionmenu

/** The name the gallery's action handler reads the more popup's entries under. */
typealias MediaActionMenuItem = ActionMenuItem
