package app.media.action

import app.core.base.BaseActivity
import app.media.MediaDataPair
import app.media.save.MediaFileOps
import app.media4.FolderManager
import app.scope.MainThreadRunner
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that moves media into a gallery folder (its image or video path by type), puts
 * the moved items in the scanned folders, and then tells callback (when given), on the main
 * thread, whether anything was moved.
 */
class FolderMediaCoroutine(
    val activity: BaseActivity,
    val list: ArrayList<*>,
    val folder: FolderData,
    val callback: Function1<*, *>?,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val moved = ArrayList<Any>()
        MediaFileOps.moveMediaToFolder(activity, list as ArrayList<MediaData>, folder, MediaCopyFunction(moved, folder, 2)) {}
        // The scanned folders take each moved item in place of the original
        FolderManager.removeFolders(moved as ArrayList<MediaDataPair>)
        MainThreadRunner.runOnMain { (callback as ((Any?) -> Any?)?)?.invoke(moved.isNotEmpty()) }
    }
}
