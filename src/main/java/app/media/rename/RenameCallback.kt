package app.media.rename

import android.webkit.URLUtil
import app.media.action.MediaActionHelper
import app.media.action.MediaUtils
import app.media4.FolderManager
import com.brisafen.common.R
import com.brisafen.common.media.data.MediaData
import toast.ToastUtils
import java.io.File

/**
 * Runs once write access to [media] is answered: when granted, renames it to [name] (its MediaStore
 * row for a content URI, the file itself otherwise) and saves it with the gallery folders.
 */
class RenameCallback(val helper: MediaActionHelper, val media: MediaData, val name: String, val kind: Int) : (Boolean) -> Any? {
    override fun invoke(granted: Boolean): Any? {
        if (!granted) return Unit
        val activity = helper.activity
        val path = if (URLUtil.isContentUrl(media.path)) {
            MediaUtils.updateMediaRecord(activity, media, null, name, false)
        } else {
            val file = File(media.path)
            File(file.parent, name).takeIf { file.renameTo(it) }?.absolutePath
        } ?: return Unit
        if (!URLUtil.isContentUrl(path)) media.absolutePath = path
        media.path = path
        media.fileName = name
        media.modifyTime = System.currentTimeMillis()
        ToastUtils.show(activity.getString(R.string.rename_success))
        FolderManager.saveFolders(arrayListOf(media))
        return Unit
    }
}
