package security

import model.LockStatus

/**
 * The vault lock settings, read from prefs at start ("PAS" is the gesture password, "PAS_PIN" the
 * PIN) and held in B_2.c.
 */
class LockConfig {
    var password: String = ""
    var pin: String = ""
    var email: String? = null
    var questions: List<*>? = null
    var unforcedTime: Long = 0L
    var useBiometric: Boolean = false
    var passwordType: LockStatus = LockStatus.NO_PASSWORD

    /** Derives passwordType from the gesture password and the PIN. */
    fun setup() {
        passwordType = when {
            password.isNotEmpty() && pin.isNotEmpty() -> LockStatus.HAS_BOTH_PASSWORD
            pin.isNotEmpty() -> LockStatus.ONLY_PIN_PASSWORD
            password.isNotEmpty() -> LockStatus.ONLY_GESTURE_PASSWORD
            else -> LockStatus.NO_PASSWORD
        }
    }
}
