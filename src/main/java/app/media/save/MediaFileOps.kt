/*
 * Copies, moves, relocates and restores lists of MediaData items, and writes Bitmaps either to
 * plain file paths or through the MediaStore content resolver. Each list operation splits its
 * input, by partitionByContentUri or by restoreDirName, then handles every file-path item before
 * every content-URI item. It calls onProgress once per item with a Float share of the whole list,
 * so progress follows that split and not the input order. In copyMedia, moveMedia and deleteMedia,
 * each success passes the original item and its new path to the transform callback. saveMediaFile
 * is the shared save step that moveMedia and restoreMedia use, and moveMediaToFolder only feeds
 * folder paths into moveMedia.
 */
package app.media.save

import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import app.media.action.MediaUtils
import app.task.MediaHelper
import app.wallpaper.util.WallpaperHelper
import callback.BiCallback
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import storage.ImageSaver
import text.StringSearch
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.URLUtil
import java.io.File

/**
 * メディアのコピー / 移動 / 復元と Bitmap の保存を行うユーティリティ群。
 *
 * 各操作はファイルパスのメディアとコンテンツ URI のメディアを分けて処理し、
 * 進行率を `(completed / total)` で通知する。
 */
object MediaFileOps {

    /**
     * メディアリストを指定フォルダへコピーする。
     *
     * 失敗した項目はスキップされ、例外は [FirebaseCrashlytics] に記録される。
     */
    @JvmStatic
    fun copyMedia(
        activity: BaseActivity,
        mediaList: ArrayList<MediaData>,
        imageDirPath: String,
        videoDirPath: String,
        transform: BiCallback<MediaData, String>,
        onProgress: callback.Function1<Float>,
    ) {
        // Index 0 of the returned array holds file-path items and index 1 content-URI items, so
        // this destructuring order must match the order used in partitionByContentUri's arrayOf.
        val (fileList, contentList) = mediaList.partitionByContentUri()

        var count = 0
        // The total is kept as a Float so that count / mediaList is float division: with 4 items
        // progress goes 0.25, 0.5, 0.75, 1.0, and failed items still advance it. From here on the
        // name shadows the parameter.
        val mediaList = mediaList.size.toFloat()
        val resultList = ArrayList<MediaData>()
        val modifiedList = mutableListOf<MediaData>()

        fileList.forEach { data ->

            val targetDirPath = if (data.isVideo) videoDirPath else imageDirPath
            val path = data.path
            // file:// の場合は URI のパス部分からファイルを得る
            val srcFile: File? = if (URLUtil.isFileUrl(path)) {
                // A file URL whose path part comes back null gives a null srcFile, and the check
                // below then skips the copy for that item.
                Uri.parse(path)?.path?.let { File(it) }
            } else {
                File(path)
            }

            var resultPath: String? = null
            e_2.z(targetDirPath)
            if ((srcFile != null) && srcFile.exists()) {
                // The destination keeps the source file's name, but the path returned by
                // ImageSaver.createFile, not destPath, is the one copied to and reported as the
                // result.
                val destPath = targetDirPath + File.separator + srcFile.name

                try {
                    resultPath = ImageSaver.createFile(destPath)
                    val copyPass = e_2.g(srcFile.absolutePath, resultPath)
                    // Only a true return from the copy call keeps resultPath; the new file is then
                    // passed to finalizeMediaFile only when its absolute path doesn't contain the
                    // app's package name.
                    if (copyPass) {
                        val targetFile = File(resultPath)
                        if (!StringSearch.contains(targetFile.absolutePath, activity.packageName)) {
                            val resultUri = Uri.fromFile(targetFile)
                            WallpaperHelper.finalizeMediaFile(activity, resultUri)
                        }
                    } else {
                        resultPath = null
                    }
                } catch (e: Exception) {
                    // Any exception from creating or copying is printed, sent to Crashlytics and
                    // turns the item into a failure; the loop goes on with the next item.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    resultPath = null
                }
            }

            if (null != resultPath) {
                // The transform must return a MediaData: the cast throws on null or any other
                // type, and that exception leaves this method.
                val transform = transform.invoke(data, resultPath)
                resultList.add(transform as MediaData)
                modifiedList.add(data)
            }

            count++
            onProgress.invoke(count / mediaList)
        }

        contentList.forEach { data ->

            val targetDirPath = if (data.isVideo) videoDirPath else imageDirPath
            // Content-URI items are handed whole to ImageSaver.saveContentMedia with the chosen
            // folder; a null return skips the item, and no Crashlytics record is made here.
            val resultPath = ImageSaver.saveContentMedia(activity, data, targetDirPath)
            if (null != resultPath) {
                val transform = transform.invoke(data, resultPath)
                resultList.add(transform as MediaData)
                modifiedList.add(data)
            }

            count++
            onProgress.invoke(count / mediaList)
        }
    }

    /**
     * [MediaData] のコンテンツ URI / ファイルパスの取り扱いが異なるため split。
     * 戻り値は [ファイルパスのリスト, コンテンツ URI のリスト]。
     */
    @JvmStatic
    fun List<MediaData>.partitionByContentUri(): Array<ArrayList<MediaData>> {
        val contentList = ArrayList<MediaData>()
        val fileList = ArrayList<MediaData>()
        this.forEach { data ->
            if (URLUtil.isContentUrl(data.path)) {
                contentList.add(data)
            } else {
                fileList.add(data)
            }
        }
        return arrayOf(fileList, contentList)
    }

    /**
     * 結果ファイル（[MediaData.resultAbsolutePath]）をメディアストアへ保存する。
     *
     * 保存先 MIME 種別と再生時間情報を [MediaData] から抽出し、ビデオ/画像を判別して適切な
     * メソッドを呼び出す。保存成功時、元パスの URI を取得してメディアスキャナへ通知する。
     * URI 取得時の例外は出力のみで、処理は中断しない。
     */
    @JvmStatic
    fun saveMediaFile(
        activity: BaseActivity,
        data: MediaData,
        relativePath: String,
        fileName: String
    ): String? {
        // The save reads resultAbsolutePath and resultMimeType, the URI lookup below uses path,
        // and the scanner gets absolutePath, so all of these fields must be set on data before the
        // call.
        val isVideo = data.isVideo
        val sourcePath = data.resultAbsolutePath
        val mimeType = data.resultMimeType
        val duration = data.duration
        // Only the video branch receives the duration; both branches return the new path or null,
        // and callers treat null as failure.
        val resultPath = if (isVideo) {
            MediaUtils.saveVideoToMediaStore(
                activity,
                sourcePath,
                relativePath,
                fileName,
                mimeType,
                duration,
                true
            )
        } else {
            AndroidUtils.saveImageToGallery(
                activity,
                sourcePath,
                relativePath,
                fileName,
                mimeType,
                true
            )
        }

        if (null != resultPath) {
            val pathKey = data.path
            // A failed lookup leaves newUri null, and notifyMediaScanner is then still called with
            // that null URI.
            val newUri = try {
                if (data.isVideo) MediaUtils.getOrInsertVideoUri(
                    activity,
                    pathKey
                ) else AndroidUtils.getImageContentUri(activity, pathKey )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            ImageSaver.notifyMediaScanner(activity, data.absolutePath, newUri)
        }

        return resultPath
    }

    /**
     * Moves items into the given relative paths and returns the transform results for the items
     * that arrived. File-path items are saved through saveMediaFile and then the original's
     * MediaStore row is deleted. Content-URI items are first relocated in place with
     * updateMediaRecord or updateMediaLocation. Only when that returns null are they saved through
     * saveMediaFile.
     */
    @JvmStatic
    fun moveMedia(
        activity: BaseActivity,
        moveList: List<MediaData>,
        imageRelativePath: String,
        videoRelativePath: String,
        transform: BiCallback<MediaData, String>,
        onProgress: callback.Function1<Float>,
    ): ArrayList<MediaData> {

        val (fileList, contentList) = moveList.partitionByContentUri()

        var count = 0
        val mediaList = moveList
        // Failed items also count, so progress always ends at 1.0; for example, 5 items with 2
        // failures still finish at 5 / 5 = 1.0.
        val mediaSize = mediaList.size.toFloat()
        val resultList = ArrayList<MediaData>()
        val modifiedList = mutableListOf<MediaData>()
        fileList.forEach { data ->

            val resultPath = saveMediaFile(
                activity,
                data,
                relativePath = if (data.isVideo) videoRelativePath else imageRelativePath,
                fileName = data.fileName
            )

            if (null != resultPath) {
                // The file now stands in the target folder: the store's row of the original goes, and its file with it
                (if (data.isVideo) MediaUtils.getOrInsertVideoUri(activity, data.path) else AndroidUtils.getImageContentUri(activity, data.path))
                    ?.let { activity.contentResolver.delete(it, null, null) }
                val transform = transform.invoke(data, resultPath)
                // Here a null transform result is allowed: it leaves the item out of resultList
                // without any error.
                if (null != transform) {
                    resultList.add(transform as MediaData)
                    modifiedList.add(data)
                }
            }

            count++
            onProgress.invoke(count / mediaSize)
        }

        contentList.forEach { data ->

            val targetRelativePath = if (data.isVideo) videoRelativePath else imageRelativePath
            // Videos go through MediaUtils.updateMediaRecord with isMoveMode = true and images
            // through AndroidUtils.updateMediaLocation with retryWithFallback = true; both keep
            // the item's fileName.
            var resultPath = if (data.isVideo) {
                MediaUtils.updateMediaRecord(
                    activity,
                    data,
                    targetRelativePath,
                    data.fileName,
                    isMoveMode = true
                )
            } else {
                AndroidUtils.updateMediaLocation(
                    activity,
                    data,
                    targetRelativePath,
                    data.fileName,
                    retryWithFallback = true
                )
            }
            // A null from the in-place update falls back to saveMediaFile with the same folder and
            // name, so a second null means both routes failed.
            if (null == resultPath) {
                resultPath = saveMediaFile(
                    activity,
                    data,
                    relativePath = targetRelativePath,
                    fileName = data.fileName
                )
            }
            if (null != resultPath) {
                val transform = transform.invoke(data, resultPath)
                if (null != transform) {
                    resultList.add(transform as MediaData)
                    modifiedList.add(data)
                }
            } else {
                // The exception is only created and recorded in Crashlytics, never thrown, so the
                // loop goes on with the next item.
                val t = IllegalAccessException("resultPath still null")
                FirebaseCrashlytics.getInstance().recordException(t)
            }

            count++
            onProgress.invoke(count / mediaSize)
        }

        return resultList
    }

    /**
     * Takes the image path from getRelativePath(false) and the video path from
     * getRelativePath(true), and hands everything else to moveMedia. moveMedia's returned list is
     * dropped here, so callers see results only through transform.
     */
    @JvmStatic
    fun moveMediaToFolder(
        activity: BaseActivity,
        moveList: ArrayList<MediaData>,
        data: FolderData,
        transform: BiCallback<MediaData, String>,
        onProgress: callback.Function1<Float>,
    ) {
        val imageFolderPath = data.getRelativePath(false)
        val videoFolderPath = data.getRelativePath(true)
        moveMedia(
            activity,
            moveList,
            imageFolderPath,
            videoFolderPath,
            transform,
            onProgress
        )
    }

    /**
     * メディアを指定フォルダへ移し、コンテンツ URI の元データは MediaStore から削除する。
     *
     * **シーケンス**:
     * 1. ファイルパスは [MediaHelper.resolveTargetPath] で処理する
     * 2. コンテンツ URI はフォルダへ保存した後、元の URI を削除する（削除失敗時は失敗扱い）
     * 3. [onComplete] コールバックに処理済みの元 MediaData を渡す
     *
     * @param mediaList 対象メディア。
     * @param imageDirPath / videoDirPath 画像 / 動画の移動先パス。
     * @param transform 元データと新パスから結果を生成するファクトリ。
     * @param onProgress 0.0..1.0 の進行率。
     * @param onComplete 処理済みの元 MediaData リストを引数にコールバック。
     *
     * @return [transform] の結果リスト。
     */
    @JvmStatic
    fun deleteMedia(
        activity: BaseActivity,
        mediaList: List<MediaData>,
        imageDirPath: String,
        videoDirPath: String,
        transform: BiCallback<MediaData, String>,
        onProgress: callback.Function1<Float>,
        onComplete: callback.Function1<MutableList<MediaData>>?,
    ): ArrayList<MediaData> {
        val (fileList, contentList) = mediaList.partitionByContentUri()

        var count = 0
        var resultList = ArrayList<MediaData>()
        val modifiedList = mutableListOf<MediaData>()
        val mediaListSize = mediaList.size.toFloat()

        fileList.forEach { data ->

            val pathKey = if (data.isVideo) videoDirPath else imageDirPath
            // File-path items go with their target folder to MediaHelper.resolveTargetPath, and
            // its non-null return is taken as the new path.
            val resultPath = MediaHelper.resolveTargetPath(activity, data.path,pathKey)
            if (null != resultPath) {
                val transform = transform.invoke(data, resultPath)
                resultList.add(transform as MediaData)
                modifiedList.add(data)
            }

            count++
            onProgress.invoke(count / mediaListSize)
        }

        contentList.forEach { data ->

            val pathKey = if (data.isVideo) videoDirPath else imageDirPath
            // The copy is saved first and the original URI is deleted only after that save
            // succeeds, so a failed save leaves the original untouched.
            var resultPath = ImageSaver.saveContentMedia(activity, data, pathKey)
            if (null != resultPath) {
                //ここで削除する
                val uri = Uri.parse(data.path)
                // Only a thrown exception counts as failure here, and both catch blocks act the
                // same; a delete that removes zero rows still keeps resultPath.
                try {
                    activity.contentResolver.delete(uri, null, null)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    resultPath = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    resultPath = null
                }
            }
            if (null != resultPath) {
                val transform = transform.invoke(data, resultPath)
                resultList.add(transform as MediaData)
                modifiedList.add(data)
            }

            count++
            onProgress.invoke(count / mediaListSize)
        }

        // onComplete runs once, after all items, with the originals that succeeded, and it is
        // called even when that list is empty.
        onComplete?.invoke(modifiedList)
        return resultList
    }

    /**
     * [android.graphics.Bitmap] を指定パス（ファイルまたはコンテンツ URI）へ保存する。
     *
     * コンテンツ URI への書き込みは API 30 以上でのみ行い、それ以外では false を返す。
     */
    @JvmStatic
    fun saveBitmap(
        activity: BaseActivity,
        bitmap: android.graphics.Bitmap,
        filePath: String,
        format: android.graphics.Bitmap.CompressFormat
    ): Boolean {
        return if (URLUtil.isContentUrl(filePath)) {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    val resolver = activity.contentResolver
                    val uri = Uri.parse(filePath)
                    // When openOutputStream returns null the block is skipped, yet true is still
                    // returned. A compress exception is only printed, and once a stream was opened
                    // finalizeMediaFile runs either way.
                    resolver.openOutputStream(uri)?.let { os ->
                        try {
                            // Quality 100 is the highest value Bitmap.compress accepts, and
                            // lossless formats such as PNG ignore it; use closes the stream even
                            // if compress throws.
                            os.use { bitmap.compress(format, 100, it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        WallpaperHelper.finalizeMediaFile(activity, uri)
                    }
                    File(filePath).setLastModified(System.currentTimeMillis())
                    true
                } catch (e: Exception) {
                    // Exceptions from parsing, opening, finalizing or setting the timestamp are
                    // sent to Crashlytics and make the method return false.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    false
                }
            } else false
        } else {
            // 通常のファイル保存
            ImageSaver.saveBitmap(activity, bitmap, filePath, format)
        }
    }

    /**
     * Restores items and returns MediaData for the restored copies. Items with a non-null
     * restoreDirName are saved back into the MediaStore through saveMediaFile; the rest go through
     * MediaHelper.restoreFile with their path wrapped in a File. After each success onComplete
     * receives the original item, and onProgress may be null.
     */
    @JvmStatic
    fun restoreMedia(
        activity: BaseActivity,
        mediaList: java.util.AbstractList<MediaData>,
        onProgress: callback.Function1<Float>?,
        onComplete: callback.Function1<MediaData>
    ): ArrayList<MediaData> {
        val fileList = mutableListOf<MediaData>()
        val contentList = mutableListOf<MediaData>()

        // リストの分割: ファイルシステムの復元か、MediaStoreへの再登録か
        mediaList.forEach { data ->
            if (data.restoreDirName != null) {
                contentList.add(data)
            } else {
                fileList.add(data)
            }
        }
        var count = 0
        // The name shadows the parameter as a Float total; for example, 2 items report 0.5 and
        // then 1.0.
        val mediaList = mediaList.size.toFloat()
        val resultList = ArrayList<MediaData>()

        fileList.forEach { data ->
            val restorePath = data.resultRestorePath
            val dirPath = File(data.path)

            val resPath: String? = MediaHelper.restoreFile(activity, restorePath, dirPath)
            // A null from restoreFile marks a failure: no result and no onComplete, although
            // progress still advances.
            if (null != resPath) {
                // fileName and path are changed on the copy, and it takes the item's width and
                // height. The other fields are whatever data.copy() keeps.
                val mediaData = data.copy()
                mediaData.mediaWidth = data.mediaWidth; mediaData.mediaHeight = data.mediaHeight

                val fileName = e_2.w(resPath)
                mediaData.fileName = fileName
                mediaData.path = resPath
                resultList.add(mediaData)

                onComplete.invoke(data)
            }

            count++
            onProgress?.invoke(count / mediaList)
        }

        contentList.forEach { data ->

            var resPath: String? = null
            // The target folder and name come from resultRestoreDirName and resultRestoreFileName;
            // restoreDirName only selected this branch.
            val restoreDirName = data.resultRestoreDirName
            val restoreFileName = data.resultRestoreFileName
            resPath = saveMediaFile(
                activity,
                data,
                relativePath = restoreDirName,
                fileName = restoreFileName
            )

            if (null != resPath) {
                // The saved path is parsed as a URI and read back into a MediaData. If that gives
                // null, the item is left out of the results, but onComplete is still called for
                // it.
                val mediaData = resPath.toContentMedia(activity)
                if (null != mediaData) {
                    mediaData.mediaWidth = data.mediaWidth; mediaData.mediaHeight = data.mediaHeight
                    resultList.add(mediaData)
                }

                onComplete.invoke(data)
            }

            count++
            onProgress?.invoke(count / mediaList)
        }

        return resultList
    }

    /**
     * パス文字列を URI として解析し、対応する [MediaData] を取得する。
     */
    private fun String.toContentMedia(activity: BaseActivity): MediaData? {
        // Parses the string with Uri.parse and returns whatever w1_2.B gives for that URI, which
        // may be null.
        val uri = Uri.parse(this)
        return w1_2.B(activity, uri)
    }


    /**
     * Bitmapをメディアストア（画像）に直接保存し、その [MediaData] を返す。
     *
     * API 30 未満または保存に失敗した場合は URI なしで取得した結果を返す。
     */
    @JvmStatic
    fun saveBitmapToMediaStore(
        activity: BaseActivity,
        bitmap: android.graphics.Bitmap,
        relativePath: String,
        fileName: String?,
        mimeType: String?,
        format: android.graphics.Bitmap.CompressFormat
    ): MediaData? {
        // 1. 保存先のUriを準備
        var stDataUri: Uri? = null

        // Below API 30 nothing is written and stDataUri stays null, so the method returns w1_2.B
        // called with a null URI.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

                // A null fileName makes !! throw a NullPointerException, which the catch below
                // records, so the method continues with a null URI.
                val resultName =
                    WallpaperHelper.resolveUniqueDisplayName(activity, relativePath, fileName!!,  1, null)
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, resultName)
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                // The row is inserted with IS_PENDING set to 1 and the bitmap is written
                // afterward; finalizeMediaFile is called on it only if an output stream was
                // opened.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

                val resolver = activity.contentResolver
                // Rows always go to the primary external volume's image collection, whatever
                // mimeType is passed.
                val collection =
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                val insertUri = resolver.insert(collection, contentValues)

                if (insertUri != null) {
                    // 2. 書き込み
                    resolver.openOutputStream(insertUri)?.let { out ->
                        try {
                            out.use { bitmap.compress(format, 100, it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        WallpaperHelper.finalizeMediaFile(activity, insertUri)
                    }

                    // The URI is kept once the insert succeeds, even when no stream could be
                    // opened or compress failed.
                    stDataUri = insertUri
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        return w1_2.B(activity, stDataUri)
    }
}
