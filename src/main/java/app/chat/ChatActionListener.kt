package app.chat

import android.content.DialogInterface
import app.core.base.BaseActivity

/**
 * Dismiss listener of the dialogs the settings screen opens; kind 1 (the security dialog) puts the
 * activity's stored bar colours back.
 */
class ChatActionListener(val activity: BaseActivity, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.applyStoredColors()
    }
}
