/*
 * Stand-in for the Play services wake lock wrapper (com.google.android.gms.stats.WakeLock internals), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package wakelock

/** Counts acquisitions; nothing holds the device awake here. */
class TimedWakeLock(val tag: String?) {
    val lock = Any()
    var count = 0

    fun isHeld() = count > 0

    fun release() {
        if (count > 0) count--
    }

    fun releaseAll() {
        count = 0
    }
}
