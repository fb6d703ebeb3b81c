package app.analytics

/** AndroidUtils (its companion holds the Firebase Analytics instance), under the name these callers import. */
typealias AnalyticsHolder = app.core.firebase.AndroidUtils
