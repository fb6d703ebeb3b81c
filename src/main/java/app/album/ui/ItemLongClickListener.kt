/*
 * Forwards a long press, with its view and MediaData, to MediaSelectAdapter's longClickHandler for
 * type 0 or to AlbumRepeatAdapter2's longClickListener for any other type. It always returns true,
 * so the press counts as consumed.
 */
package app.album.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brisafen.common.media.data.MediaData

class ItemLongClickListener : View.OnLongClickListener {
    val type: Int
    val data: MediaData
    val adapter: RecyclerView.Adapter<*>

    constructor(adapter: RecyclerView.Adapter<*>, data: MediaData, type: Int) {
        this.type = type
        this.data = data
        this.adapter = adapter
    }

    override fun onLongClick(v: View): Boolean {
        when (this.type) {
            0 -> {
                (adapter as MediaSelectAdapter).longClickHandler.invoke(v, this.data)
                return true
            }
            else -> {
                (adapter as AlbumRepeatAdapter2).longClickListener.invoke(v, this.data)
                return true
            }
        }
    }
}
