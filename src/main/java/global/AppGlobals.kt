package global

/** AndroidUtils (its companion holds the Firebase Analytics instance), under the name these callers import. */
typealias AppGlobals = app.core.firebase.AndroidUtils
