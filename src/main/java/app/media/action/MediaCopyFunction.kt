/*
 * Turns a source MediaData (first argument) and a target path (second argument) into a new
 * MediaData and records it into the shared mediaList, and type chooses the variant. Modes 0 and 1
 * copy the source onto the target path, set the folder's relative path and ID, and add the copy
 * itself. Mode 2 and any value outside 0 to 3 also set absolutePath but add a MediaDataPair of
 * copy and source instead. Mode 3 adds the source unchanged, waits a random time and returns a
 * record built anew from the target path. Each call stamps the current time, so every result has a
 * fresh modification time.
 */
package app.media.action

import app.log.LoggerRegistry
import app.media.MediaDataPair
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData

class MediaCopyFunction(
    val mediaList: ArrayList<Any>,
    val folderData: FolderData,
    val type: Int
) :
    Function2<Any?, Any?, Any> {

    override fun invoke(f1: Any?, f2: Any?): Any {
        return when (this.type) {
            0 -> {
                val from = f1 as MediaData
                val to = f2 as String?
                val copyToMedia = from.copy()
                // Width and height are written onto the copy explicitly, alongside whatever copy()
                // carries over.
                copyToMedia.mediaWidth = from.mediaWidth; copyToMedia.mediaHeight = from.mediaHeight
                // A null target keeps the path that copy() gave; mode 1 would fail its cast on
                // null instead.
                if(to != null)
                copyToMedia.path = to
                copyToMedia.modifyTime = System.currentTimeMillis()
                // The relative path follows the media kind, so a video and an image copied into
                // one folder may get different paths.
                copyToMedia.relativePath = folderData.getRelativePath(from.isVideo)
                copyToMedia.parentName = folderData.folderId
                mediaList.add(copyToMedia)
                copyToMedia
            }
            1 -> {
                val from = f1 as MediaData
                val to = f2 as String
                val copyToMedia = from.copy()
                copyToMedia.mediaWidth = from.mediaWidth; copyToMedia.mediaHeight = from.mediaHeight
                copyToMedia.path = to
                copyToMedia.modifyTime = System.currentTimeMillis()
                copyToMedia.relativePath = folderData.getRelativePath(from.isVideo)
                copyToMedia.parentName = folderData.folderId
                mediaList.add(copyToMedia)
                copyToMedia
            }
            2 -> {
                val from = f1 as MediaData
                val to = f2 as String
                val copyToMedia = from.copy()
                copyToMedia.mediaWidth = from.mediaWidth; copyToMedia.mediaHeight = from.mediaHeight
                copyToMedia.path = to
                copyToMedia.absolutePath = to
                copyToMedia.modifyTime = System.currentTimeMillis()
                copyToMedia.parentName = folderData.folderId
                // The list gets the pair while the caller gets only the copy, so code reading
                // mediaList after this mode must expect MediaDataPair, not MediaData.
                val newData = MediaDataPair(copyToMedia, from)
                mediaList.add(newData)
                copyToMedia
            }
            3 -> {
                val from = f1 as MediaData
                val fro= f2 as String
                LoggerRegistry.debug {
                    "TransDataTask inputMediaList: targetPath: $fro"
                }
                // The source itself goes into the list, not the record returned below.
                mediaList.add(from)
                // Math.random() is in [0,1), so a video waits under 1600 ms and an image under 400
                // ms; e.g. 0.5 gives 800 ms for a video.
                val sleepTime = (Math.random() * if (from.isVideo) 1600 else 400).toLong()
                // An interruption is printed and the interrupt flag kept, and the result is still built.
                try {
                    Thread.sleep(sleepTime)
                } catch (e: Exception) {
                    if (e is InterruptedException) Thread.currentThread().interrupt()
                    e.printStackTrace()
                }
                // The record is built from the target path plus the source's type, duration, size,
                // MIME type, relative path and file name, with both timestamps set to now.
                MediaData(
                    fro,
                    fro,
                    null,
                    com.bumptech.glide.e_2.w(fro),
                    from.type,
                    System.currentTimeMillis(),
                    from.duration,
                    System.currentTimeMillis(),
                    from.size,
                    from.mimeType,
                    false,
                    from.relativePath,
                    from.fileName,
                    from.path,
                    folderData.folderId
                )
            }
            else -> {
                // Any type other than 0 to 3 behaves exactly like mode 2.
                val from = f1 as MediaData
                val to = f2 as String
                val copyToMedia = from.copy()
                copyToMedia.mediaWidth = from.mediaWidth; copyToMedia.mediaHeight = from.mediaHeight
                copyToMedia.path = to
                copyToMedia.absolutePath = to
                copyToMedia.modifyTime = System.currentTimeMillis()
                copyToMedia.parentName = folderData.folderId
                val newData = MediaDataPair(copyToMedia, from)
                mediaList.add(newData)
                copyToMedia
            }
        }
    }
}
