/*
 * Builds folder paths under the shared Pictures or Movies directory, choosing Movies when isVideo
 * is true.
 */
package app.media

import android.os.Environment
import java.io.File
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import log.LogTree

object PublicFolders {

    /**
     * Returns an absolute path made of the public directory, the separator and then folderId, and
     * logs the directory at priority 3.
     */
    @JvmStatic
    fun getPublicFolderPath(folderId: String, isVideo: Boolean): String {
        val dirPath = Environment.getExternalStoragePublicDirectory(
            if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        )
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "getAbsolutePath: dirPath: $dirPath"
                }
                tree.log(3, message, null)
            }
        }
        return dirPath.toString() + File.separator + folderId
    }

    /**
     * Returns the relative form: folderId "Trips" with isVideo false gives "Pictures/Trips".
     */
    @JvmStatic
    fun joinPublicFolderPath(folderId: String, isVideo: Boolean): String {
        return (if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES) +
            File.separator +
            folderId
    }
}
