package anim

/**
 * The animated state of a view under a fade-and-shift animation: its opacity and its offset from
 * rest. LockAnimatorListener puts it back at rest when the animation starts and ends.
 */
class AlphaHolder {
    var alpha = 1.0f
    var offsetX = 0.0f
    var offsetY = 0.0f
}
