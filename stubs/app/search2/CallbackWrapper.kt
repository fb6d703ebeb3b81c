/*
 * Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper (its wrapped callback, context
 * and menu cache are package-private in appcompat): wraps a support action mode for the framework
 * callback it wraps.
 */
package app.search2

import android.content.Context
import android.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.collection.SimpleArrayMap

class CallbackWrapper(@JvmField val context: Context, @JvmField val callback: ActionMode.Callback) {
    @JvmField val menus = SimpleArrayMap<Any?, Any?>()
    private val wrappers = SimpleArrayMap<androidx.appcompat.view.ActionMode, ActionMode>()

    /** The framework mode for a support mode, made once and reused. */
    fun getWrapper(mode: androidx.appcompat.view.ActionMode): ActionMode =
        wrappers.get(mode) ?: SupportActionModeWrapper(context, mode).also { wrappers.put(mode, it) }
}
