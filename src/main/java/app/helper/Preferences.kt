package app.helper

import android.content.SharedPreferences

// A holder of shared preferences, as app.db.ResourceHolder reads and writes a stored string through it.
interface Preferences {
    fun getSharedPreferences(): SharedPreferences
}
