package settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

object SettingsHelper {
    /**
     * Where the biometric enrollment screen can't be opened, the general settings screen is opened
     * instead.
     */
    fun handleOpenFailure(context: Context) {
        context.startActivity(Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
