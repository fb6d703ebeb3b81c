package app.search2

import android.content.Context
import android.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.collection.SimpleArrayMap
import app.download.callback.DownloadCallback
import app.selection.Selectable
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Response
import track.TrackController

/**
 * Two roles under one name. With (context, callback) it stands in for appcompat's
 * SupportActionModeWrapper.CallbackWrapper (its wrapped callback, context and menu cache are
 * package-private in appcompat): it wraps a support action mode for the framework callback it
 * wraps. With (adapter, kind, owner) it is the home photo list's drag selection (see
 * TrackController). With (callback, 14, savePath) it is HttpDownloader's OkHttp callback: the body
 * is written to savePath and the DownloadCallback told how it ended.
 */
class CallbackWrapper : Selectable, okhttp3.Callback {
    @JvmField val context: Context?
    @JvmField val callback: ActionMode.Callback?
    @JvmField val menus = SimpleArrayMap<Any?, Any?>()
    private val wrappers = SimpleArrayMap<androidx.appcompat.view.ActionMode, ActionMode>()
    private val selection: TrackController?
    private val target: Any?
    private val owner: Any?

    constructor(context: Context, callback: ActionMode.Callback) {
        this.context = context
        this.callback = callback
        selection = null
        target = null
        owner = null
    }

    constructor(adapter: Any?, kind: Int, owner: Any?) {
        context = null
        callback = null
        selection = TrackController(kind, adapter)
        target = adapter
        this.owner = owner
    }

    /** The framework mode for a support mode, made once and reused. */
    fun getWrapper(mode: androidx.appcompat.view.ActionMode): ActionMode =
        wrappers.get(mode) ?: SupportActionModeWrapper(context, mode).also { wrappers.put(mode, it) }

    override fun isSelectable(position: Int): Boolean = selection!!.isSelectable(position)

    override fun isSelected(position: Int): Boolean = selection!!.isSelected(position)

    override fun setSelected(position: Int, selected: Boolean) = selection!!.setSelected(position, selected)

    override fun clearSelection() = selection!!.clearSelection()

    override fun onFailure(call: Call, e: IOException) = (target as DownloadCallback).onFailed(e)

    override fun onResponse(call: Call, response: Response) {
        val download = target as DownloadCallback
        try {
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code}")
            }
            response.body!!.byteStream().use { input -> File(owner as String).outputStream().use { input.copyTo(it) } }
            download.onDownloaded()
        } catch (e: IOException) {
            download.onFailed(e)
        }
    }
}
