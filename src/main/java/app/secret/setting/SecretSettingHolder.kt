package app.secret.setting

import androidx.core.view.GravityCompat
import app.core.prefs.StorageUtil
import app.dialogs.CountdownDialog
import app.secret.listeners.SecretCheckedListener
import com.brisafen.secret.ui.SecretActivity
import ui.binding.AbstractSecretSettingBinding

/**
 * The vault's settings drawer (the included setting layout of the vault screen's DrawerLayout).
 * The "more" menu opens it, its back and close clicks shut it. [dialog] is the countdown dialog the
 * hide-entrance switch shows; the screen dismisses it on release.
 */
class SecretSettingHolder(@JvmField val host: SecretActivity, @JvmField val binding: AbstractSecretSettingBinding) {
    @JvmField var dialog: CountdownDialog? = null

    init {
        val switchButton = binding.includedLayout.switchButton
        switchButton.isChecked = StorageUtil.getPref(false, "is_hide_normal_enter")
        switchButton.setOnCheckedChangeListener(SecretCheckedListener(0, this))
    }

    fun setShown(shown: Boolean) {
        if (shown) binding.drawerLayout.openDrawer(GravityCompat.START)
        else binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
