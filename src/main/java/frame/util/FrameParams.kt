package frame.util

/** Where a floating panel sits: its gravity and its x and y offsets in pixels. */
class FrameParams {
    var gravity = 0
    var x = 0
    var y = 0
}
