/*
 * Draws this layout into a bitmap once it reaches a requested size and saves it as a JPEG in an
 * AlbumHelper folder under Pictures. A caller sets targetWidth, targetHeight, activity and
 * callback, and onSizeChanged schedules saveCapture 100 ms after the view reaches exactly that
 * size. saveCapture checks the size again, saves through MediaStore on Android 11 and newer or by
 * file path before that, and hands the callback the saved path or null. Every saveCapture run
 * clears the target and the callback.
 */
package com.callevex.collage.save

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.widget.RelativeLayout
import base.BaseActivity
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.common.media.data.MediaData
import imagesave.ImageSaver
import logging.LoggerRegistry
import app.media4.FolderManager
import app.media.save.MediaFileOps
import preview.PhotoCollagePreview
import java.io.File
import events.EventLogger

class CaptureRelativeLayout : RelativeLayout {

    @JvmField
    var viewWidth = 0

    @JvmField
    var viewHeight = 0

    /**
     * 重置保存的时候 保证本View状态
     */
    @JvmField
    var targetWidth = 0

    @JvmField
    var targetHeight = 0

    /**
     * Gets the saved absolute path, or null when the capture is rejected or saving fails.
     */
    @JvmField
    var callback: app.collage.actions.CollageCaptureCallback? = null

    /** The save sheet hands its capture callback over under this name. */
    var captureCallback: app.collage.actions.CollageCaptureCallback?
        get() = callback
        set(value) { callback = value }

    /**
     * Needed for saving; when it is null, saveCapture reports null without drawing.
     */
    @JvmField
    var activity: BaseActivity? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        LoggerRegistry.logger.log(app.collage.actions.SaveTextTask(w, h, this, 0))
        // Only an exact match starts a capture: a 1080x1920 target fires only when the view is
        // laid out at 1080x1920.
        if (w == targetWidth && h == targetHeight && callback != null) {
            postDelayed({ saveCapture() }, 100)
        }
    }

    /**
     * 问题有些预览层View ViewRect为 0 0 所以至少需要检查宽度
     */
    fun saveCapture() {
        val width1 = width
        val height1 = height
        LoggerRegistry.logger.log(app.collage.actions.SaveTextTask(width1, height1, this, 1))
        // The size is read again because it may change during the delay; zero sides are rejected
        // even when the target is also zero.
        if (null == activity || width1 != targetWidth ||
            width1 == 0 || height1 == 0 || height1 != targetHeight
        ) {
            callback?.invoke(null)
            targetWidth = 0
            targetHeight = 0
            callback = null
            return
        }
        // ARGB_8888 uses four bytes per pixel, so a 1080x1920 capture takes about 8.3 MB.
        val bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        val fileName = String.format(PhotoCollagePreview.MODE_TEMP, System.currentTimeMillis())
        val mediaData: MediaData?
        mediaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //android 11 开始保存相册
            MediaFileOps.saveBitmapToMediaStore(
                activity!!, bitmap,/*PublicDirectory*/EventLogger.concat(
                    Environment.DIRECTORY_PICTURES, File.separator, "AlbumHelper"
                ), fileName, "image/jpeg", Bitmap.CompressFormat.JPEG
            )
        } else {
            val path =
                (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).toString() + File.separator + "AlbumHelper" + File.separator + fileName
            // A failed write leaves mediaData null, which skips FolderManager and gives the
            // callback null.
            if (ImageSaver.saveBitmap(
                    activity!!, bitmap, path, Bitmap.CompressFormat.JPEG
                )
            ) {
                w1_2.B(activity!!, Uri.parse(path))
            } else {
                null
            }
        }
        if (null != mediaData) {
            FolderManager.saveFolders(arrayListOf(mediaData))
        }
        val action = callback
        if (null != action) {
            val v = mediaData?.resultAbsolutePath
            action.invoke(v)
        }
        // Cleared after the callback runs, as on the failure path, so later size changes start no
        // capture until a new target and callback are set.
        callback = null
        targetWidth = 0
        targetHeight = 0
    }

    // The static value LayoutRefreshTask reads before saveCapture
    companion object {
        const val INITIAL_STATE = 0
    }
}
