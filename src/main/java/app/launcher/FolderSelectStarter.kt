package app.launcher

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brisafen.album.FolderSelectActivity
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity

/** Opens the folder picker; FolderSelectActivity reads these extras back in onCreate. */
object FolderSelectStarter {
    @JvmStatic
    fun start(
        launcher: ActivityResultLauncher<Intent>?,
        context: Context,
        resultCode: Int,
        excludeFolderId: String?,
        title: String?,
        buttonText: String?
    ) {
        val intent = Intent(context, FolderSelectActivity::class.java)
        intent.putExtra("result_code_tag", resultCode)
        intent.putExtra("exclude_tag", excludeFolderId)
        intent.putExtra("title_text_tag", title)
        intent.putExtra("btn_text_tag", buttonText)
        launcher?.launch(intent)
    }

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
