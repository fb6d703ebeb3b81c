package app.task2

import app.core.base.BaseActivity
import app.folder3.TrashMediaSource
import app.media.action.MediaCopyFunction
import app.media.folder.FolderManager
import app.media.save.MediaFileOps
import app.scope.MainThreadRunner
import app.task.MediaHelper
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import storage.ImageSaver

/**
 * Work for the folder executor, chosen by kind. 1 takes the items of a list out of the vault, back
 * to where they came from, reporting progress, and hands the list to onComplete; 2 moves a list
 * into a vault folder and 5 copies it there, reporting progress when asked, and hand the new items
 * to onDone (a move of items already in a vault folder hands whether they moved). Kind 25 is the log line of a trash page. The callbacks run on the main thread.
 */
class TaskRunnable private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : Runnable, () -> Any? {
    constructor(
        activity: BaseActivity,
        list: ArrayList<MediaData>,
        setProgress: (Float) -> Unit,
        setProcessing: (Boolean) -> Unit,
        onComplete: (Any?) -> Unit,
        kind: Int
    ) : this(kind, activity, list, setProgress, setProcessing, onComplete)

    constructor(kind: Int, source: TrashMediaSource) : this(kind, source, null, null, null, null)

    constructor(folder: FolderData?, activity: BaseActivity, list: ArrayList<*>, onProgress: Any?, onDone: Any?, kind: Int) :
        this(kind, folder, activity, list, onProgress, onDone)

    override fun invoke(): Any? {
        val source = first as TrashMediaSource
        return "MediaListTT:: init: sortRule: ${source.sortRule}, sortDirect: ${source.sortDirect}"
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            1 -> {
                val list = second as ArrayList<MediaData>
                val setProgress = third as (Float) -> Unit
                list.forEachIndexed { index, media ->
                    MediaHelper.unhideMediaList(listOf(media), FolderManager.mediaListener, FolderManager.folderMap)
                    ImageSaver.notifyMediaScanner(first as BaseActivity, media.resultRestorePath, null)
                    MainThreadRunner.runOnMain { setProgress((index + 1f) / list.size) }
                }
                FolderManager.saveFolders(false)
                MainThreadRunner.runOnMain {
                    (fourth as (Boolean) -> Unit).invoke(false)
                    (fifth as (Any?) -> Unit).invoke(list)
                }
            }
            else -> {
                val folder = first as FolderData
                val onProgress = fourth as ((Float) -> Any?)?
                val progress: (Float) -> Any? = { value -> MainThreadRunner.runOnMain { onProgress?.invoke(value) } }
                val added = ArrayList<Any>()
                val activity = second as BaseActivity
                val list = third as ArrayList<MediaData>
                // items already in a vault folder: the viewer's move
                val vaultItems = list.filter { FolderManager.folderMap[it.parentName ?: ""]?.mediaList?.contains(it) == true }
                if (kind == 5) {
                    MediaFileOps.copyMedia(activity, list, folder.absolutePath!!, folder.absolutePath!!, MediaCopyFunction(added, folder, 1), progress)
                } else {
                    // Into the vault folder's own directory, out of the media store and the scanned folders; each item
                    // keeps where it came from, for its unhide.
                    list.forEach { it.restorePath = it.restorePath ?: it.resultAbsolutePath }
                    val dir = folder.absolutePath!!
                    MediaFileOps.deleteMedia(activity, list, dir, dir, MediaCopyFunction(added, folder, 1), progress, app.media4.FolderManager::removeMedia)
                    // once moved they leave their old vault folder and the All list, as the list's move takes them out
                    if (added.isNotEmpty()) vaultItems.forEach { FolderManager.folderMap[it.parentName!!]?.mediaList?.remove(it); FolderManager.getSecretAllFolder()?.mediaList?.remove(it) }
                }
                // the moved or copied file is where the vault's loading looks for it
                added.forEach { (it as MediaData).absolutePath = it.path }
                FolderManager.addMediaToFolder(folder, added as ArrayList<MediaData>)
                FolderManager.saveFolders(false)
                MainThreadRunner.runOnMain { (fifth as ((Any?) -> Any?)?)?.invoke(if (vaultItems.isEmpty()) added else added.isNotEmpty()) }
            }
        }
    }
}
