package app.media.task

import android.webkit.URLUtil
import app.core.base.BaseActivity
import app.media.MediaDataPair
import app.media.action.MediaCopyFunction
import app.media.save.MediaFileOps
import app.media4.FolderManager
import app.scope.MainThreadRunner
import app.wallpaper.util.WallpaperHelper
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.Vector
import kotlin.coroutines.Continuation

/**
 * The coroutine body of a folder rename: each file moves into a sibling folder called [name]
 * (/a/Old/x.jpg with "New" becomes /a/New/x.jpg; a media-store item moves by its folder in the
 * store, Pictures/Old to Pictures/New, and the scanned folders take it), then [listener] gets the
 * list on the main thread.
 */
class MediaTaskCoroutine(
    val activity: BaseActivity,
    val list: Vector<*>,
    val name: String,
    val listener: WallpaperHelper,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val moved = ArrayList<Any>()
        for (data in list) {
            data as MediaData
            if (URLUtil.isContentUrl(data.path)) {
                val folder = File(data.relativePath ?: "").parent?.let { it + File.separator + name } ?: name
                MediaFileOps.moveMedia(activity, listOf(data), folder, folder, MediaCopyFunction(moved, FolderData(name, null), 2)) {}
                continue
            }
            val file = File(data.path)
            val dir = File(file.parentFile?.parentFile, name).apply { mkdirs() }
            val target = File(dir, file.name)
            if (file.renameTo(target)) data.path = target.path
        }
        FolderManager.removeFolders(moved as ArrayList<MediaDataPair>)
        MainThreadRunner.runOnMain { listener.onMediaListChanged(activity, list) }
    }
}
