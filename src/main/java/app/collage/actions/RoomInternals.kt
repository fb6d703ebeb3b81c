package app.collage.actions

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase

/**
 * Room's open helper for a configuration (RoomDatabase.createOpenHelper, protected in Room), as
 * CollageCaptureCallback's database branch calls it under its obfuscated name.
 */
internal fun RoomDatabase.f(config: DatabaseConfiguration): Any? =
    RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java)
        .apply { isAccessible = true }
        .invoke(this, config)
