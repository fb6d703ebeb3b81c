package app.lock

/**
 * Which vault passwords are set.
 */
enum class LockStatus {
    NO_PASSWORD,
    ONLY_PIN_PASSWORD,
    ONLY_GESTURE_PASSWORD,
    HAS_BOTH_PASSWORD
}
