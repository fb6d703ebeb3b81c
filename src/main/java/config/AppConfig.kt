package config

/** App-wide switches. */
object AppConfig {
    /** Whether the result dialogs keep their button disabled for a moment (200 ms); off unless set. */
    @JvmField
    var delayDialogs = false
}
