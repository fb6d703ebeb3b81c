package app.secret.setting

import androidx.core.view.GravityCompat
import app.core.prefs.StorageUtil
import app.dialogs.CountdownDialog
import app.secret.listeners.SecretCheckedListener
import app.secret.listeners.SecretSettingClickListener
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.secret.ui.SecretActivity
import ui.binding.AbstractSecretSettingBinding

/**
 * The vault's settings drawer (the included setting layout of the vault screen's DrawerLayout).
 * The "more" menu opens it, its back click shuts it; its rows reach SecretSettingClickListener by
 * kind (1 help, 4 the hide-entrance switch, 5 email, 6 uninstall protection, 7 security questions,
 * 8 feedback). [dialog] is the countdown dialog the hide-entrance switch shows; the screen
 * dismisses it on release.
 */
class SecretSettingHolder(@JvmField val host: SecretActivity, @JvmField val binding: AbstractSecretSettingBinding) {
    @JvmField var dialog: CountdownDialog? = null

    init {
        val switchButton = binding.includedLayout.switchButton
        switchButton.isChecked = StorageUtil.getPref(false, "is_hide_normal_enter")
        switchButton.setOnCheckedChangeListener(SecretCheckedListener(0, this))
        binding.includedLayout.run {
            B_2.E(backImage, 100L, SecretSettingClickListener(this@SecretSettingHolder, 3))
            B_2.E(helpLayout, 100L, SecretSettingClickListener(this@SecretSettingHolder, 1))
            // The frame over the switch takes its taps, so turning it on goes through the gate.
            B_2.E(switchLayout, 100L, SecretSettingClickListener(this@SecretSettingHolder, 4))
            B_2.E(emailLayout, 100L, SecretSettingClickListener(this@SecretSettingHolder, 5))
            B_2.E(uninstallLayout, 100L, SecretSettingClickListener(this@SecretSettingHolder, 6))
            B_2.E(questionLayout, 100L, SecretSettingClickListener(this@SecretSettingHolder, 7))
            B_2.E(feedbackLayout, 100L, SecretSettingClickListener(this@SecretSettingHolder, 8))
        }
    }

    fun setShown(shown: Boolean) {
        if (shown) binding.drawerLayout.openDrawer(GravityCompat.START)
        else binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
