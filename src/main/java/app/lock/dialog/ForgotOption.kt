package app.lock.dialog

/** The ways back in when the password is forgotten, in the order LockResultHandler dispatches on. */
enum class ForgotOption {
    EMAIL,
    QUESTION,
    FORCE_CLEAR
}
