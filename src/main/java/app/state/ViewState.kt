package app.state

/** A value an animation keeps between its callbacks; the crop animation's listener zeroes it at start and end. */
class ViewState {
    var value = 0f
}
