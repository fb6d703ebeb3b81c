package app.core.ui

import app.util.Escaper
import com.brisafen.home.ui.activity.SettingActivity

/**
 * Runs when the hide-entry dialog on the settings screen is confirmed after its countdown (kind 1):
 * the hidden-entry listener is told 2, the switch-on counterpart of the 3 the switch sends when off.
 */
class SettingDialogCallback(val activity: SettingActivity, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        Escaper.escaperCallback?.invoke(2)
    }
}
