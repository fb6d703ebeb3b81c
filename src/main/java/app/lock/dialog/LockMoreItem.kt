package app.lock.dialog

/** The entries of the lock screen's more menu, in the order LockMenuAction dispatches on. */
enum class LockMoreItem {
    BIOMETRIC,
    SWITCH_PIN,
    SWITCH_GESTURE,
    FORGET_PASSWORD,
    CLEAR_PASSWORD,
    FORCE_CLEAR,
    SECURITY_QUESTION,
    FEEDBACK,
    HELP
}
