package app.core.firebase

import android.content.Context

/** Reports the local and the remote version of a dynamite module (0 when there is none). */
interface ValueProvider {
    fun getLocalVersion(context: Context, moduleId: String): Int

    fun getRemoteVersion(context: Context, moduleId: String, noLocalVersion: Boolean): Int
}
