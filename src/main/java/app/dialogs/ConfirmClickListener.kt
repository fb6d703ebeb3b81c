package app.dialogs

import android.view.View

/**
 * The two buttons of a ConfirmDialog: kind 0 only closes it; kind 1 closes it and hands the
 * entered text to listener.
 */
class ConfirmClickListener(val dialog: ConfirmDialog, val kind: Int) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val text = dialog.binding.editView.text.toString()
        dialog.dismiss()
        if (kind == 1) {
            (dialog.listener as ((String) -> Any?)?)?.invoke(text)
        }
    }
}
