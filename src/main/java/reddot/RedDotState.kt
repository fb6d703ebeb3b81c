package reddot

import androidx.lifecycle.MutableLiveData

/**
 * Which rows of the lock screen's more menu carry a red dot; the more button shows a dot while any
 * does. updates tells observers that a dot changed.
 */
object RedDotState {
    @JvmField
    var showBiometricRed = false
    @JvmField
    var showGestureRed = false
    @JvmField
    var showQuestionRed = false
    @JvmField
    val updates = MutableLiveData<Boolean>()
}
