package app.folderselect

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brisafen.album.FolderSelectActivity

/** Opens the gallery's folder picker; FolderSelectActivity reads these extras back in onCreate. */
object FolderSelectStarter {
    @JvmStatic
    fun start(launcher: ActivityResultLauncher<Intent>?, context: Context, resultCode: Int, excludeFolderId: String?, title: String?, buttonText: String?) {
        val intent = Intent(context, FolderSelectActivity::class.java)
        intent.putExtra("result_code_tag", resultCode)
        intent.putExtra("exclude_tag", excludeFolderId)
        intent.putExtra("title_text_tag", title)
        intent.putExtra("btn_text_tag", buttonText)
        launcher?.launch(intent)
    }
}
