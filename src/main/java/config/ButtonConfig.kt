package config

/** The album picker reads the lock-tip count under this name (requestButtonType). */
typealias ButtonConfig = app.tips.TipPrefs
