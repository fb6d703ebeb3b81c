package app.task

import android.content.Context
import app.core.logging.DelegateHolder
import app.data.MediaDataRepository
import app.media.FolderType
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared media state handed between screens (the picked media and folders, read once and cleared by
 * the reader), the synced clock of the lock timers, and the file moves of the secret folders.
 */
object MediaHelper {
    /** Media picked in the album picker; the result handler takes it and sets it back to null. */
    @JvmField
    var selectedMedias: ArrayList<MediaData>? = null

    /** Folders picked in the folder picker (only the first is used); cleared by the reader. */
    @JvmField
    var selectedFolders: ArrayList<FolderData>? = null

    /** The secret folder picked for an import; cleared by the reader. */
    @JvmField
    var selectedFolder: FolderData? = null

    /** The vault folder picked for a move or copy, as the vault's folder list reads and clears it. */
    @JvmStatic
    fun getPendingFolder(): FolderData? = selectedFolder

    @JvmStatic
    fun setPendingFolder(folder: FolderData?) {
        selectedFolder = folder
    }

    /** The directory an edited media is copied into; null copies nothing. */
    @JvmField
    var targetPath: String? = null

    /** Server time of the last clock sync, 0 while no sync happened; the device clock stands in for the time server at start. */
    @JvmField
    var syncedTime = System.currentTimeMillis()

    /** elapsedRealtime at the last clock sync. */
    @JvmField
    var syncedElapsed = android.os.SystemClock.elapsedRealtime()

    /** The special folder whose directory name is name, else fallback. */
    @JvmStatic
    fun toFolderType(name: String?, fallback: FolderType): FolderType =
        FolderType.values().firstOrNull { it != FolderType.NORMAL && it.folderName == name } ?: fallback

    /** True for the directory names of the special folders (".Trash", ".Secret" ...). */
    @JvmStatic
    fun isSpecialName(name: String): Boolean = toFolderType(name, FolderType.NORMAL) != FolderType.NORMAL

    /** Copies src to destPath; the new path, or null when the copy failed. */
    @JvmStatic
    fun copyFileTo(context: Context, destPath: String, src: File): String? = try {
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        src.copyTo(dest, true)
        dest.setLastModified(System.currentTimeMillis())
        dest.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Moves the file at path into dirPath under its own name; the new path, or null. */
    @JvmStatic
    fun resolveTargetPath(context: Context, path: String, dirPath: String): String? {
        val file = File(path)
        if (!file.exists()) return null
        return moveFile(file, File(dirPath, file.name))
    }

    /** Moves file back to restorePath; the new path, or null. */
    @JvmStatic
    fun restoreFile(context: Context, restorePath: String, file: File): String? {
        if (!file.exists()) return null
        return moveFile(file, File(restorePath))
    }

    /**
     * Moves each media of the vault back to its restore path, then takes the restored ones out of
     * their folders, the all-media folder and the repository.
     */
    @JvmStatic
    fun unhideMediaList(
        mediaList: List<MediaData>,
        repository: MediaDataRepository?,
        folderMap: ConcurrentHashMap<String, FolderData>
    ) {
        val restored = ArrayList<MediaData>()
        for (media in mediaList) {
            val path = moveFile(File(media.path), File(media.resultRestorePath))
            DelegateHolder.logDebug { "unhideMediaList: ${media.path} -> $path" }
            if (path != null) restored.add(media)
        }
        for (media in restored) {
            media.parentName?.let { folderMap[it] }?.mediaList?.remove(media)
            folderMap[FolderType.SECRET_TRASH.folderName]?.mediaList?.remove(media)
        }
        folderMap[FolderType.SECRET_ALL.folderName]?.mediaList?.removeAll(restored.toSet())
        repository?.delete(restored)
    }

    /**
     * Puts media of the vault into its trash: each is marked (isCollect, which the vault's loading
     * reads as trashed) and saved, and leaves its folder and the all-media folder for the trash
     * folder. The files stay where they are, and the parent name is kept for a later restore.
     */
    @JvmStatic
    fun restoreMediaList(
        mediaList: List<MediaData>,
        repository: MediaDataRepository?,
        folderMap: ConcurrentHashMap<String, FolderData>
    ) {
        val trash = folderMap[FolderType.SECRET_TRASH.folderName]
        for (media in mediaList) {
            media.isCollect = true
            media.parentName?.let { folderMap[it] }?.mediaList?.remove(media)
            trash?.let { (it.mediaList ?: java.util.Vector<MediaData>().also { list -> it.mediaList = list }).add(0, media) }
            repository?.saveMedia(media)
        }
        folderMap[FolderType.SECRET_ALL.folderName]?.mediaList?.removeAll(mediaList.toSet())
    }

    /** Renames file to target (a free name beside it when taken), copying when the rename fails. */
    private fun moveFile(file: File, target: File): String? {
        target.parentFile?.mkdirs()
        var dest = target
        var index = 1
        while (dest.exists()) {
            dest = File(target.parentFile, "${target.nameWithoutExtension}($index)" +
                (if (target.extension.isEmpty()) "" else ".${target.extension}"))
            index++
        }
        return try {
            if (!file.renameTo(dest)) {
                file.copyTo(dest)
                file.delete()
            }
            dest.setLastModified(System.currentTimeMillis())
            dest.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
