/*
 * Stand-in for an internal state machine of the Google Mobile Ads SDK, which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package statemachine

class StateController {
    var state = 0

    fun moveTo(newState: Int) {
        state = newState
    }
}
