package clicks

import android.view.View
import app.ads.NoAdsDialog
import app.collage.databinding.EditPairBinding
import listeners.DialogListener

/**
 * The buttons of the custom ratio dialog (NoAdsDialog kind 9): kind 0 closes it; kind 1 closes it
 * and hands both whole sides to its listener, but only when their ratio lies between the 0.5 and
 * 2.0 its message names. Any other input keeps the dialog open.
 */
class DialogClickListener(val dialog: NoAdsDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) return dialog.dismissDialog()
        val binding = dialog.tracker as EditPairBinding
        val first = binding.nameEdit.text?.toString()?.toIntOrNull() ?: return
        val second = binding.valueEdit.text?.toString()?.toIntOrNull() ?: return
        if (first * 1f / second !in 0.5f..2f) return
        dialog.dismissDialog()
        (dialog.fallback as DialogListener?)?.invoke(first, second)
    }
}
