package ui.gesture

/**
 * One dot of the 3x3 gesture pad: its centre, its drawn radius (animated when it is picked), its
 * state (1 normal, 2 pressed, 3 error) and its index 0..8 in the pad.
 */
class GestureDot(@JvmField val index: Int) {
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var radius = 0
    @JvmField var state = 1
}
