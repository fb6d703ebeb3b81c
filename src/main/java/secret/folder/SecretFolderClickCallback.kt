package secret.folder

import android.view.View
import app.dialogs.ConfirmDialog
import app.task.MediaHelper
import app.tips.TipPrefs
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity

/**
 * Clicks of the vault folder picker, by kind: 0 the list's "new folder" header opens the name
 * dialog (the name goes to SecretFolderSelectCallback kind 2), 1 the action button hands the
 * chosen folder back, 2 the back arrow closes the screen, 3 closes the delete tip for good.
 */
class SecretFolderClickCallback(private val activity: SecretFolderSelectActivity, private val kind: Int) : () -> Any?, View.OnClickListener {
    override fun onClick(view: View) {
        invoke()
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Any earlier dialog is dismissed first, so only one stays open.
                activity.dialog?.dismiss()
                val dialog = ConfirmDialog(activity)
                dialog.title = activity.getString(2131951808)
                dialog.hint = activity.getString(2131952125)
                activity.dialog = dialog
                dialog.listener = SecretFolderSelectCallback(activity, 2)
                dialog.show()
            }
            1 -> {
                // Without a chosen folder the click does nothing and the screen stays open.
                val folder = activity.adapter?.selectedFolder ?: return Unit
                MediaHelper.selectedFolder = folder
                activity.setResult(activity.resultCode, activity.intent)
                activity.finish()
            }
            2 -> activity.finish()
            else -> {
                TipPrefs.increment()
                activity.binding?.infoBar?.visibility = View.GONE
            }
        }
        return Unit
    }
}
