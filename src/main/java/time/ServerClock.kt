package time

import app.task.MediaHelper

/** The synced clock of the lock's timers (the one MediaHelper keeps), under the names the password mail reads. */
object ServerClock {
    val serverTime: Long get() = MediaHelper.syncedTime
    val syncElapsedRealtime: Long get() = MediaHelper.syncedElapsed
}
