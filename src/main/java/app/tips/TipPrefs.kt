package app.tips

import app.core.prefs.StorageUtil

/** Counters of the tips shown to the user. */
object TipPrefs {
    /** How often the lock tip has been dismissed; stored under "tip_lock_info". */
    @JvmStatic
    fun getLockTipCount(): Int = StorageUtil.getPref(0, "tip_lock_info")

    // The vault folder picker's delete tip
    /** How often the vault folder picker's delete tip has been closed; stored under "tip_secret_delete". */
    @JvmStatic
    fun count(): Int = StorageUtil.getPref(0, "tip_secret_delete")

    @JvmStatic
    fun increment() = StorageUtil.putPref(count() + 1, "tip_secret_delete")

    // The album picker's delete tip reads the lock-tip count under this name (config.ButtonConfig)
    @JvmStatic
    fun requestButtonType(): Int = getLockTipCount()
}
