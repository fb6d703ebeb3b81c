package security

import model.LockStatus

/**
 * The vault lock settings read at start: gesture password, PIN, recovery email and questions, the
 * end of a forced wait and the biometric switch.
 */
class LockConfig {
    var password = ""
    var pin = ""
    var email = ""
    var questions: List<*>? = null
    var unforcedTime = 0L
    var useBiometric = false
    var passwordType = LockStatus.NO_PASSWORD

    /**
     * Derives passwordType from the passwords that are set.
     */
    fun setup() {
        passwordType = when {
            pin.isNotEmpty() && password.isNotEmpty() -> LockStatus.HAS_BOTH_PASSWORD
            pin.isNotEmpty() -> LockStatus.ONLY_PIN_PASSWORD
            password.isNotEmpty() -> LockStatus.ONLY_GESTURE_PASSWORD
            else -> LockStatus.NO_PASSWORD
        }
    }

    /** The end of the forced wait under the name the forgot-password sheet reads. */
    var forceLockEndTime: Long
        get() = unforcedTime
        set(value) { unforcedTime = value }

    // read by the lock screen's menus and the reset mail
    var hideApps = false
    var userId = ""
}
