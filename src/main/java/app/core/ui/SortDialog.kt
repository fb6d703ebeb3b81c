package app.core.ui

import android.content.Intent
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import com.brisafen.home.ui.activity.HomeActivity

/**
 * Listener of the theme picker the settings list opens (kind 0): a newly picked mode is kept in
 * AndroidUtils.themeMode and stored, and home restarts as a fresh task, so every screen takes the
 * new theme.
 */
class SortDialog(val activity: BaseActivity, val kind: Int) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        if (!store(mode)) return
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Keeps a picked theme mode in AndroidUtils.themeMode and under "theme_mode", which the
         * start reads back; false when the mode is the one already in force.
         */
        @JvmStatic
        fun store(mode: Int): Boolean {
            if (mode == AndroidUtils.themeMode) return false
            AndroidUtils.themeMode = mode
            StorageUtil.putPref(mode, "theme_mode")
            return true
        }
    }
}
