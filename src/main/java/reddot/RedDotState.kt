package reddot

/** Which rows of the lock screen's more menu carry a red dot. */
object RedDotState {
    @JvmField
    var showBiometricRed = false
    @JvmField
    var showGestureRed = false
    @JvmField
    var showQuestionRed = false
}
