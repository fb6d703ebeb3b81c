package app.collage2

/** The cell edit panel's tool clicks (kind 0: an ImageEditItem) go to CollageEditHandler. */
typealias EditPanelCallback = CollageEditHandler
