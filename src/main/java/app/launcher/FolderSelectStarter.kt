package app.launcher

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity

/** The vault's folder picker (SecretFolderSelectActivity), for a move or copy between vault folders and for an import. */
object FolderSelectStarter {
    /** For a move or copy between vault folders: the picker's hide and delete options stay off. */
    @JvmStatic
    fun start(
        launcher: ActivityResultLauncher<Intent>?,
        context: Context,
        resultCode: Int,
        excludeFolderId: String?,
        title: String?,
        buttonText: String?
    ) = startSecret(launcher, context, resultCode, excludeFolderId, title, buttonText, false, false)

    /** Opens the vault's folder picker; SecretFolderSelectActivity reads these extras back. */
    @JvmStatic
    fun startSecret(
        launcher: ActivityResultLauncher<Intent>?,
        context: Context,
        resultCode: Int,
        excludeFolderId: String?,
        title: String?,
        buttonText: String?,
        hideEnabled: Boolean,
        showDelete: Boolean
    ) {
        val intent = Intent(context, SecretFolderSelectActivity::class.java)
        intent.putExtra("result_code_tag", resultCode)
        intent.putExtra(SecretFolderSelectActivity.EXCLUDE_TAG, excludeFolderId)
        intent.putExtra(SecretFolderSelectActivity.TITLE_TEXT_TAG, title)
        intent.putExtra(SecretFolderSelectActivity.BTN_TEXT_TAG, buttonText)
        intent.putExtra(SecretFolderSelectActivity.HIDE_TAG, hideEnabled)
        intent.putExtra(SecretFolderSelectActivity.SHOW_DELETE_TAG, showDelete)
        launcher?.launch(intent)
    }
}
