package app.search2

import android.content.Context
import android.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.collection.SimpleArrayMap
import app.selection.Selectable
import track.TrackController

/**
 * Two roles under one name. With (context, callback) it stands in for appcompat's
 * SupportActionModeWrapper.CallbackWrapper (its wrapped callback, context and menu cache are
 * package-private in appcompat): it wraps a support action mode for the framework callback it
 * wraps. With (adapter, kind, owner) it is the home photo list's drag selection (see
 * TrackController).
 */
class CallbackWrapper : Selectable {
    @JvmField val context: Context?
    @JvmField val callback: ActionMode.Callback?
    @JvmField val menus = SimpleArrayMap<Any?, Any?>()
    private val wrappers = SimpleArrayMap<androidx.appcompat.view.ActionMode, ActionMode>()
    private val selection: TrackController?

    constructor(context: Context, callback: ActionMode.Callback) {
        this.context = context
        this.callback = callback
        selection = null
    }

    constructor(adapter: Any?, kind: Int, owner: Any?) {
        context = null
        callback = null
        selection = TrackController(kind, adapter)
    }

    /** The framework mode for a support mode, made once and reused. */
    fun getWrapper(mode: androidx.appcompat.view.ActionMode): ActionMode =
        wrappers.get(mode) ?: SupportActionModeWrapper(context, mode).also { wrappers.put(mode, it) }

    override fun isSelectable(position: Int): Boolean = selection!!.isSelectable(position)

    override fun isSelected(position: Int): Boolean = selection!!.isSelected(position)

    override fun setSelected(position: Int, selected: Boolean) = selection!!.setSelected(position, selected)

    override fun clearSelection() = selection!!.clearSelection()
}
