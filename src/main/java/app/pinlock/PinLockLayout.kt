package app.pinlock

/** The lock screen's PIN pad is the passcode view of lock_pin_layout. */
typealias PinLockLayout = app.listener.PasscodeView
