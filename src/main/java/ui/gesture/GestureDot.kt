package ui.gesture

/** One dot of the 3x3 gesture pad: its centre, drawn radius and state (1 normal, 2 pressed, 3 error). */
class GestureDot(val index: Int) {
    var x = 0
    var y = 0
    var radius = 0
    var state = 1
}
