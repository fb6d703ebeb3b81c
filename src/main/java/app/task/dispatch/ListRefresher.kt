package app.task.dispatch

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.home.album.AlbumLoadState
import com.brisafen.common.view.CommonEditTopView
import com.brisafen.common.view.CommonSearchTopView

/**
 * The mode of a media list screen (the home Photo tab, the folder media lists): NORMAL browsing,
 * SEARCH with the search bar over the top bar, EDIT with the selection bar. Every mode change is
 * reported to onModeChanged, every text typed in the search bar to onSearchText.
 */
class ListRefresher(
    @JvmField val binding: ViewDataBinding,
    val onModeChanged: (AlbumLoadState) -> Any?,
    val onSearchText: (String?) -> Any?
) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var mode = AlbumLoadState.NORMAL
    val searchTopView: CommonSearchTopView? = find(binding.root, CommonSearchTopView::class.java)
    val editTopView: CommonEditTopView? = find(binding.root, CommonEditTopView::class.java)

    init {
        searchTopView?.textChangedListener = { onSearchText(it) }
        searchTopView?.backClickListener = { reset() }
    }

    fun setMode(newMode: AlbumLoadState) {
        mode = newMode
        searchTopView?.visibility = if (newMode == AlbumLoadState.SEARCH) View.VISIBLE else View.GONE
        editTopView?.visibility = if (newMode == AlbumLoadState.EDIT) View.VISIBLE else View.GONE
        if (newMode == AlbumLoadState.SEARCH) searchTopView?.showKeyboard() else searchTopView?.hideKeyboard()
        // Leaving search clears the filter, so the full list comes back.
        if (newMode != AlbumLoadState.SEARCH) onSearchText(null)
        onModeChanged(newMode)
    }

    /** Back to browsing, whatever the mode. */
    fun reset() = setMode(AlbumLoadState.NORMAL)

    /** Ends a selection; search and browsing stay as they are. */
    fun exitEditMode() {
        if (mode == AlbumLoadState.EDIT) reset()
    }

    fun clearSelection() = exitEditMode()

    /** After an action on the selection (rename, wallpaper ...), the list goes back to browsing. */
    fun refresh() = reset()

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
