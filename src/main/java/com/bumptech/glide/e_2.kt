package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.media.AudioManager
import android.view.View
import android.view.ViewOutlineProvider
import java.io.File

/**
 * App helpers that the optimizer merged into this class: file paths and files, the media volume,
 * rounded views for the bindings, and the biometric check result.
 */
object e_2 {
    /** Last result of the biometric check (BiometricManager codes); -1 before the first check. */
    @JvmField
    var a_4: Int = -1

    /**
     * Binding adapter: rounds the corners of view, by radius dp on all four, or (radius null) by
     * topLeft/topRight dp on the top ones only.
     */
    @JvmStatic
    fun c(view: View, radius: Int?, topLeft: Int?, topRight: Int?) {
        val density = view.resources.displayMetrics.density
        val all = radius != null
        val r = (radius ?: maxOf(topLeft ?: 0, topRight ?: 0)) * density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Top corners only: the outline reaches past the bottom so those corners stay square.
                val bottom = if (all) v.height else v.height + r.toInt()
                outline.setRoundRect(0, 0, v.width, bottom, r)
            }
        }
        view.clipToOutline = true
    }

    /** The file name of path without its extension: "a/b/c.jpg" gives "c". */
    @JvmStatic
    fun w(path: String?): String {
        val name = path?.substringAfterLast(File.separatorChar) ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(0, dot) else name
    }

    /** The extension of path without the dot, or "": "a/b/c.jpg" gives "jpg". */
    @JvmStatic
    fun u(path: String?): String {
        val name = path?.substringAfterLast(File.separatorChar) ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot + 1) else ""
    }

    /** The directory part of path: "a/b/c.jpg" gives "a/b". */
    @JvmStatic
    fun x(path: String?): String = path?.substringBeforeLast(File.separatorChar, "") ?: ""

    /** Deletes the file or directory at path; true when nothing is left there. */
    @JvmStatic
    fun o(path: String?): Boolean = path != null && File(path).deleteRecursively()

    /** Copies the file src to dst, replacing dst; false when it fails. */
    @JvmStatic
    fun g(src: String?, dst: String?): Boolean {
        if (src == null || dst == null) return false
        return try {
            File(src).copyTo(File(dst), true)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Makes the directory at path unless it exists. */
    @JvmStatic
    fun z(path: String?) {
        if (path == null) return
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }

    /** Makes the file at path (and its parents) unless it exists; true when it exists after. */
    @JvmStatic
    fun D(path: String?): Boolean {
        if (path == null) return false
        val file = File(path)
        if (file.exists()) return true
        return try {
            file.parentFile?.mkdirs()
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Clears the way for a download to path: an old file there goes, its directory is made. */
    @JvmStatic
    fun A(path: String?) {
        if (path == null) return
        val file = File(path)
        if (file.exists()) file.delete()
        file.parentFile?.mkdirs()
    }

    /** Sets the media stream volume. */
    @JvmStatic
    fun J(activity: Activity, volume: Int) {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }
}
