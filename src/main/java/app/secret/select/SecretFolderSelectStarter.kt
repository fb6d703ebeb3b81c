package app.secret.select

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.launcher.FolderSelectStarter

/** Opens the vault's folder picker for a move or copy, with its hide and delete options off. */
object SecretFolderSelectStarter {
    @JvmStatic
    fun start(
        launcher: ActivityResultLauncher<Intent>?,
        context: Context,
        resultCode: Int,
        excludeFolderId: String?,
        title: String?,
        buttonText: String?
    ) = FolderSelectStarter.startSecret(launcher, context, resultCode, excludeFolderId, title, buttonText, false, false)
}
