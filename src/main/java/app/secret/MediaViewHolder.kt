/*
 * Holds the views of one media grid cell and redraws its selection look from the adapter's mode
 * and selected set; the adapter sets media before calling refreshState on each bind.
 */
package app.secret

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action2.LazyActionInvoker
import app.core.logging.DelegateHolder
import app.secret.listeners.SecretPageMode
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import frame.view.check.CheckImageView

class MediaViewHolder(val adapter: SecretMediaAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
    val nameText: TextView = view.findViewById(R.id.nameText)
    val durationText: TextView = view.findViewById(R.id.durationText)
    val collectIcon: ImageView = view.findViewById(R.id.collectIcon)
    val checkView: CheckImageView = view.findViewById(R.id.check)
    var media: MediaData? = null

    fun refreshState() {
        DelegateHolder.logger.logDebug(LazyActionInvoker(this, 15, adapter))

        val isEdit = adapter.mode === SecretPageMode.EDIT
        val isSearch = adapter.mode === SecretPageMode.SEARCH
        checkView.visibility = B_2.M(isEdit)
        nameText.visibility = B_2.M(isSearch)
        val selected = adapter.selectedItems
        // Selection is matched by the MediaData held in media, so media must be assigned before
        // this runs; a selected cell shrinks its thumbnail to 95%.
        if (selected != null && selected.contains(media)) {
            checkView.setCheck(true)
            thumbnail.scaleX = 0.95f
            thumbnail.scaleY = 0.95f
        } else {
            checkView.setCheck(false)
            thumbnail.scaleX = 1.0f
            thumbnail.scaleY = 1.0f
        }
        // Every refresh reports the current selected count, or 0 when no set exists, so each bound
        // cell re-sends the same total.
        val callback = adapter.onSelectionChanged
        callback?.invoke(if (adapter.selectedItems != null) adapter.selectedItems!!.size else 0)
    }
}
