package app.lock.dialog

import android.view.View
import com.google.android.gms.internal.measurement.C1_2
import lock.LockMenuAction

/**
 * A click on a row of the lock screen's more menu: the menu closes and the row's item goes to the
 * menu action. Rows 7 and 8 are help and feedback.
 */
class SecuritySettingsDialogClick(private val dialog: SecuritySettingsDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        C1_2.p(dialog)
        val item = when (kind) {
            7 -> LockMoreItem.HELP
            8 -> LockMoreItem.FEEDBACK
            else -> LockMoreItem.values()[kind]
        }
        (dialog.data as LockMenuAction?)?.invoke(item)
    }
}
