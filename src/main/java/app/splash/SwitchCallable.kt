/*
 * Function object whose invoke picks an action by kind. Kind 0 inflates a layout resource into a
 * ViewGroup for the provider's activity. Kind 1 drops the file's absolute path from
 * FileCache.cache and returns Unit. Any other kind hands the payload to M.e. Each branch casts the
 * payload, so a payload of the wrong type throws ClassCastException.
 */
package app.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.M
import androidx.lifecycle.X_2
import cache.FileCache
import provider.ViewProvider
import java.io.File

internal class SwitchCallable(
    private val kind: Int,
    private val payload: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> View.inflate((payload as ViewProvider).activity as Activity, 2131558782, null) as ViewGroup
        1 -> {
            val file = payload as File
            // The removal runs under FileCache.lock, so it cannot interleave with other cache
            // access that holds the same lock.
            synchronized(FileCache.lock) {
                FileCache.cache.remove(file.absolutePath)
            }
            Unit
        }
        else -> M.e(payload as X_2)
    }
}
