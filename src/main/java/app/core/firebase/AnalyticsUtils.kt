package app.core.firebase

/** AndroidUtils (its companion holds the Firebase Analytics instance), under the name these callers import. */
typealias AnalyticsUtils = app.core.firebase.AndroidUtils
