package com.google.android.gms.internal.measurement

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/** App helpers that the optimizer merged into this class: dialogs and the about-screen version. */
object C1_2 {
    /**
     * The version name shown on the about screen: the app's version name, which the application
     * sets at start (d_2.d).
     */
    @JvmStatic
    var c: String?
        get() = com.bumptech.glide.d_2.d
        set(value) { com.bumptech.glide.d_2.d = value }

    /** Whether the activity behind context is finishing or destroyed. */
    @JvmStatic
    fun m(context: Context?): Boolean {
        var base = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        return base is Activity && (base.isFinishing || base.isDestroyed)
    }

    /** Shows dialog unless it is already showing or its activity is going away. */
    @JvmStatic
    fun q(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing || m(dialog.context)) return
        dialog.show()
    }

    /** Dismisses dialog when it is showing and its activity is still there. */
    @JvmStatic
    fun p(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing || m(dialog.context)) return
        dialog.dismiss()
    }

    // lists group: the asset archives the home card page unpacks.

    /** Unpacks the password-protected asset archive assetName into dir. */
    @JvmStatic
    fun v(context: Context, dir: String, assetName: String, password: String) {
        val archive = java.io.File(dir, assetName)
        archive.parentFile?.mkdirs()
        context.assets.open(assetName).use { input -> archive.outputStream().use { input.copyTo(it) } }
        net.lingala.zip4j.ZipFile(archive, password.toCharArray()).extractAll(dir)
        archive.delete()
    }
}
