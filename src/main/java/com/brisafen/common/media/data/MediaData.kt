/*
 * Represents one image or video file: where it lives, its times, size and MIME type, and where it
 * should be restored. Type 1 means image and 2 means video. Several result getters fill in missing
 * values with fallbacks, and resultMimeType and resultRestorePath also write their result back
 * into the field, so later calls return that stored value. copy and setMediaData move the fifteen
 * constructor fields but not mediaWidth or mediaHeight.
 */
package com.brisafen.common.media.data

import android.os.Environment
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.annotation.Keep
import java.io.File

@Keep
open class MediaData(
        var path: String,
        var absolutePath: String?,
        var relativePath: String?,
        var fileName: String,
        var type: Int = 1,
        var createTime: Long,
        var duration: Long,
        var modifyTime: Long,
        var size: Long,
        var mimeType: String?,
        var isCollect: Boolean,
        var restoreDirName: String?,
        var restoreFileName: String?,
        var restorePath: String?,
        var parentName: String?
) {

    var mediaWidth: Int = -1
    var mediaHeight: Int = -1

    val isVideo: Boolean
        get() = type == 2

    val isImage: Boolean
        get() = type == 1

    val resultRestoreFileName: String
        get() = restoreFileName ?: fileName

    fun copy(): MediaData {
        return MediaData(
                path,
                absolutePath,
                relativePath,
                fileName,
                type,
                createTime,
                duration,
                modifyTime,
                size,
                mimeType,
                isCollect,
                restoreDirName,
                restoreFileName,
                restorePath,
                parentName
        )
    }

    override fun toString(): String {
        return "MediaData(hash=${hashCode()}, path='$path', absolutePath=$absolutePath, relativePath=$relativePath, fileName='$fileName', type=$type, createTime=$createTime, duration=$duration, modifyTime=$modifyTime, size=$size, mimeType=$mimeType, isCollect=$isCollect, restoreDirName=$restoreDirName, restoreFileName=$restoreFileName, restorePath=$restorePath, parentName=$parentName)"
    }

    /**
     * Does work only while parentName is null, returning true then unless File throws; it also
     * fills an empty fileName. Example: resultAbsolutePath /sdcard/DCIM/a.jpg sets parentName to
     * DCIM.
     */
    fun initParentName(): Boolean {
        if (parentName == null) {
            try {
                File(resultAbsolutePath).let { file ->
                    file.parent?.let {
                        parentName = File(it).name
                    }
                    if (fileName.isEmpty()) {
                        fileName = file.name
                    }
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
        return false
    }

    /**
     * Prefers the last segment of restoreDirName, then the name of the folder holding restorePath,
     * and gives null when both are null.
     */
    val restoreDirname: String?
        get() {
            try {
                restoreDirName?.let {
                    val name = File(it).name
                    if (name != null) {
                        return name
                    }
                }
                restorePath?.let {
                    val dir = File(it).parentFile
                    if (dir != null) {
                        return dir.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


    /**
     * A null absolutePath counts as existing; otherwise the file system decides.
     */
    fun isExist(): Boolean {
        return absolutePath.let {
            if (it == null) {
                return true
            }
            File(it).exists()
        }
    }

    val resultAbsolutePath: String
        get() = absolutePath ?: path

    /**
     * Tries the stored type, then a lookup by the extension of path, then video/mp4 or image/jpeg
     * by type. Example: a null mimeType with path a/b.png yields image/png, which is then stored.
     */
    val resultMimeType: String get() {
        val resultMediaResultType: String = mimeType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(path)
        ) ?: if (isVideo) {
            "video/mp4"
        } else {
            "image/jpeg"
        }
        mimeType = resultMediaResultType
        return resultMediaResultType
    }

    /**
     * Unlike resultRestorePath this is not stored; with no restoreDirName an image gets
     * Pictures/AlbumHelper and a video gets Movies/AlbumHelper.
     */
    val resultRestoreDirName: String get() {
        return restoreDirName ?: (if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES) +
            File.separator + "AlbumHelper"
    }

    /**
     * Builds the target under AlbumHelper in the shared Pictures or Movies directory and stores it
     * in restorePath, so later changes to path no longer affect it. Example: a video at
     * /x/clip.mp4 becomes the public Movies directory plus /AlbumHelper/clip.mp4.
     */
    val resultRestorePath: String get() {
        restorePath?.let {
            return it
        }
        // keep only the file name of path
        var name = path
        if (!TextUtils.isEmpty(name)) {
            val index = name.lastIndexOf(File.separator)
            if (index != -1) {
                name = name.substring(index + 1)
            }
        }
        val dir = Environment.getExternalStoragePublicDirectory(
            if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        )
        val result = "$dir${File.separator}AlbumHelper${File.separator}$name"
        restorePath = result
        return result
    }

    /**
     * Overwrites every constructor field in place from the other item, keeping this object's
     * identity and its own width and height.
     */
    fun setMediaData(mediaData: MediaData) {
        path = mediaData.path
        absolutePath = mediaData.absolutePath
        relativePath = mediaData.relativePath
        fileName = mediaData.fileName
        type = mediaData.type
        createTime = mediaData.createTime
        duration = mediaData.duration
        modifyTime = mediaData.modifyTime
        size = mediaData.size
        mimeType = mediaData.mimeType
        isCollect = mediaData.isCollect
        restoreDirName = mediaData.restoreDirName
        restoreFileName = mediaData.restoreFileName
        restorePath = mediaData.restorePath
        parentName = mediaData.parentName
    }
}
