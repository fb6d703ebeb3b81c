package menu

import android.view.View
import app.lock.dialog.SecuritySettingsDialog
import callback.DialogActionCallback
import com.google.android.gms.internal.measurement.C1_2

/** A click on row index of a menu dialog: the dialog closes and its callback gets the index. */
class MenuClickListener(private val dialog: SecuritySettingsDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        C1_2.p(dialog)
        (dialog.data as DialogActionCallback?)?.onAction(index)
    }
}
