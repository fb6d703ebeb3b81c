/*
 * Copies a list of media into a target folder, and the API level decides how. From API 30 each
 * item is written through MediaStore helpers into the folder's relative path, and a
 * MediaCopyFunction in mode 0 records a copy into f3. Below API 30, MediaFileOps.copyMedia copies
 * to absolute paths and mode 1 does the recording. Either way f3 ends up holding the new MediaData
 * records. These are saved with FolderManager.saveFolders before f5 goes to the main thread along
 * with whether anything was copied.
 */
package app.media.action

import android.os.Build
import android.webkit.URLUtil
import app.actions.ActionDispatcher
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import app.log.LoggerRegistry
import app.media.save.MediaFileOps
import app.media4.FolderManager
import app.scope.MainThreadRunner
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData

fun copyMediaCoroutine(f1: BaseActivity, f2ml:ArrayList<MediaData>,f4:FolderData, f5: Function1<Any?, Unit>) {
    val f3 = java.util.ArrayList<Any>();
    // API 30 is Android 11, where shared storage is reached through MediaStore rather than through
    // direct file paths.
    val b = (Build.VERSION.SDK_INT >= 30);

    if (b) {
        val callback = MediaCopyFunction(f3, f4, 0);
        // Plain file paths are copied first, content:// URIs afterwards
        val partition = f2ml.partition { URLUtil.isContentUrl(it.path) }
        var list_sc =  partition.component2()
        var list_cp = partition.component1()
        f2ml.size
        val sequenceofNew_Data = arrayListOf<Any>()
        val copiedSources = arrayListOf<Any>()
        if(list_sc.size > 0){
            list_sc.forEach {
                // Videos and images can land in different relative paths of the same folder, so
                // the path is chosen per item.
                val targetPath = f4.getRelativePath(it.isVideo)
                val fileName = it.fileName
                var newPathContentUri: String? = if (it.isVideo) {
                    MediaUtils.saveVideoToMediaStore(
                        f1,
                        it.path,
                        targetPath,
                        fileName,
                        it.resultMimeType,
                        it.duration,
                        true
                    )
                } else {
                    AndroidUtils.saveImageToGallery(
                        f1,
                        it.path,
                        targetPath,
                        fileName,
                        it.resultMimeType,
                        true
                    )
                }
                // A null result from either helper means the save failed, and the item is skipped
                // without adding a record to f3.
                if (newPathContentUri != null) {
                    // Mode 0 stores newPathContentUri as the copy's path and adds the copy to f3
                    // itself; the returned value is only kept locally.
                    val newData =
                        callback.invoke(it, newPathContentUri);
                    sequenceofNew_Data.add(newData)
                    copiedSources.add(it)
                }
            }
        }
        if(list_cp.size > 0) {
            list_cp.forEach {
                val targetPath = f4.getRelativePath(it.isVideo)
                val fileName = it.fileName
                var newPathContentUri: String? = if (it.isVideo) {
                    MediaUtils.saveVideoToMediaStore(
                        f1,
                        it.path,
                        targetPath,
                        fileName,
                        it.resultMimeType,
                        it.duration,
                        true
                    )
                } else {
                    AndroidUtils.saveImageToGallery(
                        f1,
                        it.path,
                        targetPath,
                        fileName,
                        it.resultMimeType,
                        true
                    )
                }
                if (newPathContentUri != null) {
                    val newData =
                        callback.invoke(it, newPathContentUri);
                    sequenceofNew_Data.add(newData)
                }
            }
        }

    } else {
        val savePath = f4.getAbsolutePath(false)
        val saveTempPath = f4.getAbsolutePath(true)
        // Mode 1 needs a non-null target path, unlike mode 0, and records into the same f3.
        val copyFileCallback = MediaCopyFunction(f3, f4,1)
        val folderDispatcher = ActionDispatcher(5)
        MediaFileOps.copyMedia(
            f1,
            f2ml,
            savePath,
            saveTempPath,
            copyFileCallback,
            folderDispatcher
        )
    }

    LoggerRegistry.debug {
        "dealCopy: addList: " + f3
    }
    // The unchecked cast holds because modes 0 and 1 only add MediaData; saving runs even when f3
    // is empty.
    FolderManager.saveFolders(f3 as ArrayList<MediaData>)
    // The flag is true once at least one copy was recorded; e.g. 0 of 3 items saved gives false.
    MainThreadRunner.runOnMain(
        DrawerLayoutParams(
            f5,
            f3.size > 0,
            f1,
            0
        )
    )
}
