package app.collage.actions

/** The save sheet's clicks (0 normal save, 1 HD save, 2 close) under the name CollageSaveView uses. */
typealias CollageSaveClickAction = TypeClickListener

/** The capture run once the capture frame has its size, under the name CollageSaveView uses. */
typealias CaptureLayoutTask = LayoutRefreshTask
