package app.core.ui

import android.content.Intent
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import com.brisafen.home.ui.activity.HomeActivity

/**
 * Listener of the theme picker the settings list opens (kind 0): a newly picked mode is kept in
 * AndroidUtils.themeMode and home restarts as a fresh task, so every screen takes the new theme.
 */
class SortDialog(val activity: BaseActivity, val kind: Int) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        if (mode == AndroidUtils.themeMode) return
        AndroidUtils.themeMode = mode
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }
}
