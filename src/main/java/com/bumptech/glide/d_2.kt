package com.bumptech.glide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface

/**
 * App helpers that the optimizer merged into this class: the app version, status-bar insets,
 * view parents, bitmaps from files, and the recommend service address. (CommonUtils.kt is the
 * renamer's copy of this class with its library internals.)
 */
object d_2 {
    /** The app's version code, set at start. */
    @JvmField
    var c: Int = 0

    /** The app's version name, set at start. */
    @JvmField
    var d: String? = null

    /** Host of the recommend search service, from the remote config (CommonUtils.getRecommendDomain). */
    @JvmStatic
    fun v(): String = CommonUtils.getRecommendDomain()

    /** Name part of the recommend service's x-<name>-* request headers (CommonUtils.getRecommendHost). */
    @JvmStatic
    fun u(): String = CommonUtils.getRecommendHost()

    private fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Makes a top bar reach under the status bar: once laid out, the bar grows by the status-bar
     * height and its content moves down by as much.
     */
    @JvmStatic
    fun F(view: View, activity: Activity) {
        view.post {
            val top = statusBarHeight(activity)
            val params = view.layoutParams
            if (params != null && params.height > 0) {
                params.height += top
                view.layoutParams = params
            }
            view.setPadding(view.paddingLeft, view.paddingTop + top, view.paddingRight, view.paddingBottom)
        }
    }

    /** Moves the content of a full-screen container below the status bar. */
    @JvmStatic
    fun G(activity: Activity, view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight(activity), view.paddingRight, view.paddingBottom)
    }

    /** Detaches view from its parent, if it has one. */
    @JvmStatic
    fun D(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Adds view to group unless it already has a parent, and shows the group. */
    @JvmStatic
    fun a(group: ViewGroup, view: View?) {
        if (view != null && view.parent == null) group.addView(view)
        group.visibility = View.VISIBLE
    }

    /** Decodes the image at path, halved until its longer side is at most 2048 pixels. */
    @JvmStatic
    fun w(path: String?): Bitmap? {
        if (path == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        while (maxOf(options.outWidth, options.outHeight) / sampleSize > 2048) sampleSize *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    /** The bitmap turned upright by the EXIF orientation of the file at path (3, 6, 8). */
    @JvmStatic
    fun h(path: String?, bitmap: Bitmap): Bitmap {
        val degrees = try {
            when (ExifInterface(path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.preRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
