package wallpaper

import android.view.View
import app.action.ActionDispatcher
import app.lock.dialog.SecuritySettingsDialog
import callback.DialogActionCallback
import com.brisafen.common.wallpaper.WallpaperActivity
import com.google.android.gms.internal.measurement.C1_2

/**
 * The buttons of the wallpaper screen: kind 0 closes it; any other kind opens the "set as" sheet,
 * whose choice (home, lock or both) sets the shown crop as wallpaper through ActionDispatcher 13.
 */
class WallpaperClickListener(val activity: WallpaperActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                activity.disposable?.let(C1_2::p)
                val dialog = SecuritySettingsDialog(activity, DialogActionCallback { ActionDispatcher(13, activity)(it) })
                activity.disposable = dialog
                C1_2.q(dialog)
            }
        }
    }
}
