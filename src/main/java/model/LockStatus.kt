package model

/** Which vault passwords are set: none, the PIN, the gesture, or both. */
enum class LockStatus {
    NO_PASSWORD,
    ONLY_PIN_PASSWORD,
    ONLY_GESTURE_PASSWORD,
    HAS_BOTH_PASSWORD
}
