// Stand-in for the open-database field of Room's RoomDatabase (protected there) that the app's copy of its
// open callback sets.
package storage

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseOwner {
    var database: SupportSQLiteDatabase?
}
