package app.tips

import app.core.prefs.StorageUtil

/** Counters of the tips shown to the user. */
object TipPrefs {
    /** How often the lock tip has been dismissed; stored under "tip_lock_info". */
    @JvmStatic
    fun getLockTipCount(): Int = StorageUtil.getPref(0, "tip_lock_info")
}
