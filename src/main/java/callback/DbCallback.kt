package callback

import androidx.room.RoomDatabase

/**
 * The callback each database builder registers before build(); kind names the database it was made
 * for. It keeps Room's default create and open handling.
 */
class DbCallback(@JvmField val kind: Int) : RoomDatabase.Callback()
