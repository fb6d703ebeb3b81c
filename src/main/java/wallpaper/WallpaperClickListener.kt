package wallpaper

import android.app.WallpaperManager
import android.view.View
import app.action.ActionDispatcher
import app.lock.dialog.SecuritySettingsDialog
import callback.DialogActionCallback
import com.brisafen.common.wallpaper.WallpaperActivity
import com.google.android.gms.internal.measurement.C1_2

/**
 * The buttons of the wallpaper screen: kind 0 closes it; any other kind opens the "set as" sheet,
 * whose choice (home, lock or both) sets the shown crop as wallpaper through ActionDispatcher 13
 * with the WallpaperManager flags of that choice. The sheet hands on its row index: 0 the lock
 * screen row, 1 the home screen row, 2 both, 3 its close button.
 */
class WallpaperClickListener(val activity: WallpaperActivity, val kind: Int) : View.OnClickListener {
    private val rowFlags = intArrayOf(WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                activity.disposable?.let(C1_2::p)
                val dialog = SecuritySettingsDialog(activity, DialogActionCallback { row ->
                    rowFlags.getOrNull(row)?.let { ActionDispatcher(13, activity)(it) }
                })
                activity.disposable = dialog
                C1_2.q(dialog)
            }
        }
    }
}
