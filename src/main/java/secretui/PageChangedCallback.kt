package secretui

/** Told by the vault page switcher after each page or blank-state change. */
typealias PageChangedCallback = () -> Any?
