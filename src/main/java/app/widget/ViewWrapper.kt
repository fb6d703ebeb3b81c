package app.widget

/**
 * What holds the view an animation moves by its left margin (AnimatorUpdateDispatcher kind 8): the
 * home Photo tab's filter bar (MediaPreviewController) with its indicator.
 */
interface ViewWrapper {
    val view: Any?
}
