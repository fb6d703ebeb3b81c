package app.dialogs

import android.view.View

/**
 * The two buttons of a CountdownDialog: kind 0 (subtitleText) only closes it; kind 1 (actionText,
 * enabled once the countdown ends) closes it and hands true to listener and callback.
 */
class CountdownClick(val dialog: CountdownDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (kind == 1) {
            dialog.listener?.invoke(true)
            dialog.callback?.invoke(true)
        }
    }
}
