package app.core.media

/** The colour and gradient sub-panels of the collage background list: the dispatcher's BackgroundPanel. */
typealias ColorPanel = panels.BackgroundPanel
