/*
 * Shows a list of TimedMedia entries for AlbumRepeatActivity as thumbnails, each with a close
 * control. Items come from the list submitted to ListAdapter, which diffs old and new lists with
 * the given FilterItemDiffCallback before rebinding rows.
 */
package app.album.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.action2.ClickDispatcher
import app.album.listener.AlbumSelectionCallback
import app.collage.FilterItemDiffCallback
import app.folder2.TimedMedia
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.album.AlbumRepeatActivity

class AlbumRepeatAdapter(
    val activity: AlbumRepeatActivity,
    val listener: AlbumSelectionCallback?
) : ListAdapter<TimedMedia, AlbumRepeatViewHolder>(FilterItemDiffCallback(9) as androidx.recyclerview.widget.DiffUtil.ItemCallback<TimedMedia>
) {

    /**
     * Pixel edge of each decoded thumbnail, truncated from the dimension's float and read once
     * when the adapter is built.
     */
    val thumbSize = activity.resources.getDimension(R.dimen.grid_thumb_size).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumRepeatViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_album_repeat_view, parent, false)
        return AlbumRepeatViewHolder(this, itemView)
    }


    override fun onBindViewHolder(holder: AlbumRepeatViewHolder, position: Int) {
        val item = getItem(position)

        val media = item.media

        // Cache key changes whenever the file is modified
        val signature = ObjectKey("${media.path}_${media.modifyTime}")


        Glide.with(activity)
            .load(media.path)
            .signature(signature)
            .override(thumbSize, thumbSize)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.thumbnail)


        // The close control's dispatcher gets this adapter, code 15 and the whole TimedMedia item
        // rather than its position.
        B_2.E(
            holder.ivClose,
            0L,
            ClickDispatcher(
                this,
                15,
                item
            )
        )
    }

}
