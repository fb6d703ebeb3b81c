package app.media.task

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.BaseColumns
import android.provider.MediaStore
import app.media.bridge.TaggedHolder
import app.media3.MediaDataManager
import app.core.base.BaseActivity
import app.media.folder.MediaOperationTask
import app.media.folder.FolderManager
import app.media.FolderType
import app.data.FolderOperationTask
import androidx.room.util.performBlocking
import com.brisafen.common.media.data.FolderData
import java.io.File
import pageswitch.SecretImportController
import com.brisafen.common.media.data.MediaData
import app.security.ViewModelFactory
import app.ui.binding.CropPanelBinding
import com.brinelin.image.ImageEditActivity
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 and 1 scan MediaStore into a cache: 0 the images into a TaggedHolder (its cache in
 * first, the folders found in second), 1 the videos into a ViewModelFactory (source and data).
 * done runs after the scan, also when it throws, so the waiting sync never hangs.
 */
class MediaTask(val holder: Any, val context: Context, val done: () -> Any?, val kind: Int) : Runnable {
    /** Kind 6 restores the media of list from the vault's trash and reports to callback. */
    constructor(list: java.util.AbstractList<MediaData>, callback: (Any?) -> Unit, activity: BaseActivity, kind: Int) : this(list, activity, {}, kind) {
        this.callback = callback
    }

    /** Kind 9, on the UI thread after an import into the vault: the caller gets the imported items, then the import ends. */
    constructor(controller: SecretImportController, list: ArrayList<*>, callback: (Any?) -> Unit, kind: Int) : this(controller, controller.activity, {}, kind) {
        this.callback = callback
        this.items = list
    }

    var callback: ((Any?) -> Unit)? = null
    var items: ArrayList<*>? = null

    /** Kind 28, on the UI thread once the edit screen has loaded its result: the bitmap becomes the edited one and the panel shows it. */
    constructor(activity: ImageEditActivity, bitmap: Ref.ObjectRef<Bitmap>, panel: CropPanelBinding?, kind: Int) : this(activity, activity, {}, kind) {
        this.bitmap = bitmap
        this.panel = panel
    }

    var bitmap: Ref.ObjectRef<Bitmap>? = null
    var panel: CropPanelBinding? = null

    /** Kind 4, on FolderManager's executor: the secret folder [folder] is renamed to [name]. */
    constructor(name: String, folder: FolderData, activity: BaseActivity, kind: Int) : this(folder, activity, {}, kind) {
        this.name = name
    }

    var name: String? = null

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        try {
            when (kind) {
                28 -> {
                    val result = bitmap?.element
                    (holder as ImageEditActivity).editedBitmap = result
                    panel?.cropImage?.setImageBitmap(result)
                }
                9 -> {
                    callback?.invoke(items)
                    (holder as SecretImportController).onImportSuccess()
                }
                4 -> {
                    // Each file moves into a sibling folder called name (/s/Old/x.jpg becomes
                    // /s/New/x.jpg); the folder is stored and listed under the new id.
                    val folder = holder as FolderData
                    val newName = name!!
                    val renamed = FolderData(newName, folder.absolutePath?.let { File(File(it).parentFile, newName).path }, folder.isOwnerRule,
                        folder.sortRule, folder.sortDirect, folder.isBaseDate, folder.coverImage, folder.isSetTop, folder.isCreateByOwner)
                    renamed.folderType = folder.folderType
                    renamed.mediaList = folder.mediaList
                    // The rows go under their old paths before the paths change.
                    folder.mediaList?.let { FolderManager.mediaListener?.delete(it) }
                    renamed.mediaList?.forEach { media ->
                        val file = File(media.path)
                        val target = File(File(file.parentFile?.parentFile, newName).apply { mkdirs() }, file.name)
                        if (file.renameTo(target)) media.path = target.path
                        media.parentName = newName
                    }
                    FolderManager.folderMap.remove(folder.folderId)
                    FolderManager.folderMap[newName] = renamed
                    FolderManager.folderListener?.insertFolder(renamed)
                    renamed.mediaList?.let { FolderManager.mediaListener?.saveMediaDataList(it) }
                    FolderManager.saveFolders(false)
                }
                6 -> {
                    // Restored from the vault's trash: each item goes back to its own folder (made again as at loading
                    // when it is gone) and the all-media folder, its row saved; the file stays where it is.
                    val list = ArrayList(holder as java.util.AbstractList<MediaData>)
                    list.forEach { it.isCollect = false }
                    FolderManager.folderMap[FolderType.SECRET_TRASH.folderName]?.mediaList?.removeAll(list.toSet())
                    list.groupBy { it.parentName!! }.forEach { (name, items) ->
                        FolderManager.addMediaToFolder(FolderManager.getFolder(name)
                            ?: FolderData(name, File(items[0].path).parent).apply { folderType = FolderType.SECRET }, ArrayList(items))
                    }
                    callback?.invoke(true)
                }
                7 -> {
                    // Delete folder: its media are deleted for good, then the folder leaves the list and the vault's folder database.
                    val folder = holder as FolderData
                    MediaOperationTask(ArrayList(folder.mediaList ?: emptyList()), {}, context as BaseActivity, 0).run()
                    FolderManager.folderMap.remove(folder.folderId)
                    FolderManager.folderListener?.dao?.let { performBlocking(it.database, false, true, FolderOperationTask(it, folder, 1)) }
                    FolderManager.saveFolders(false)
                }
                0 -> {
                    val cache = holder as TaggedHolder
                    val store = cache.first as MediaDataManager
                    store.startScan()
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)?.use { if (it.moveToFirst()) cache.readMediaRows(it) }
                    cache.second = store.endScan()
                }
                else -> {
                    val cache = holder as ViewModelFactory
                    cache.source.startScan()
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION)?.use { if (it.moveToFirst()) cache.readMediaRows(it) }
                    cache.data = cache.source.endScan()
                }
            }
        } finally {
            done()
        }
    }

    /** Columns 0 to 6 for every version, then the id and relative path from Android 11, then width and height. */
    private fun query(uri: android.net.Uri, extra: String?) = context.contentResolver.query(uri, buildList {
        addAll(listOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.SIZE))
        if (Build.VERSION.SDK_INT >= 30) addAll(listOf(BaseColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH))
        addAll(listOf(MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT))
        if (extra != null) add(extra)
    }.toTypedArray(), null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")
}
