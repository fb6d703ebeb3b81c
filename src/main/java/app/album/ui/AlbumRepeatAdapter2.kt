/*
 * Shows a grid whose first cell is a camera tile, with every later cell bound to the entry one
 * index earlier in mediaList. getItemViewType picks the camera type for position 0 and the media
 * type otherwise, and onCreateViewHolder inflates the matching layout. onBindViewHolder loads the
 * thumbnail, attaches two click listeners and a long-click listener, shows the duration for videos
 * and reads the selection count for the item from selectedCounts. That map is only read here, so
 * its owner must call a rebind after changing it.
 */
package app.album.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.collage.ActionDispatcher
import app.album.listener.RepeatActivityFactory
import app.album.listener.TaggedDelegate
import app.dispatch2.ClickDispatcher
import app.dispatch3.DurationFormatter
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.common.media.data.MediaData
import app.folder2.TimedMedia
import app.gallery.placeholder.ItemViewHolder

class AlbumRepeatAdapter2(
    val activity: AlbumRepeatActivity,
    val spanCount: Int,
    val clickListener: RepeatActivityFactory,
    val imageLoader: ActionDispatcher,
    val longClickListener: TaggedDelegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** MediaCountClickListener reports selection changes to the same TaggedDelegate under this name. */
    val listener: TaggedDelegate get() = longClickListener
    // region Fields
    val thumbSize: Int = activity.resources.getDimension(2131167172).toInt()
    /**
     * Fixed at true, so position 0 is always the camera tile and each media position is shifted by
     * one.
     */
    val showCamera = true
    /**
     * Null counts as empty: getItemCount then returns 1, for the camera tile alone.
     */
    var mediaList: ArrayList<MediaData>? = null
    /**
     * Keyed by MediaData, so lookups rely on its equals and hashCode; a missing key or a null
     * value binds as a count of 0.
     */
    val selectedCounts: MutableMap<MediaData, Int?> = HashMap<MediaData, Int?>()
    val selectedMedia: MutableList<TimedMedia> = ArrayList<TimedMedia>()
    // endregion

    override fun getItemCount(): Int {
        val count = mediaList?.size ?: 0
        // Example: 5 media items give 6 cells, since the camera tile is added.
        return if (showCamera) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the camera; every other position is a media cell.
        return if (position == 0 && showCamera) ITEM_TYPE_CAMERA else ITEM_TYPE_MEDIA
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MediaViewHolder2) {
            // Example: position 3 binds mediaList[2].
            val mediaIndex: Int = if (showCamera) position - 1 else position
            // Only media cells reach this point, since the camera cell uses ItemViewHolder, so
            // mediaIndex is never negative.
            val data = mediaList!!.get(mediaIndex)
            val adapter = holder.adapter

            // The cache signature joins path and modifyTime, so a file edited at the same path
            // gets a new key; the disk cache is off and the image is sized to a square of
            // thumbSize.
            Glide.with(adapter.activity as Context)
                .load(data.path)
                .signature(ObjectKey(data.path + "_" + data.modifyTime))
                .override(adapter.thumbSize, adapter.thumbSize)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.thumbnail)

            // Click listeners
            setClickListener(holder.thumbnail, mediaIndex, data, holder, holder.selectIcon)
            // The long-click listener is built with the adapter, this item and the argument 1.
            holder.thumbnail.setOnLongClickListener(ItemLongClickListener(adapter, data, 1))

            // Duration display
            if (data.isVideo) {
                holder.durationView.visibility = View.VISIBLE
                holder.durationView.text = DurationFormatter.format(data.duration)
            } else {
                holder.durationView.visibility = View.GONE
            }

            // Selection state
            val count = adapter.selectedCounts.get(data)
            // A null count becomes 0, which hides the selection overlay.
            holder.bindSelectionCount(count ?: 0)
        }
    }

    private fun setClickListener(
        imageView: ImageView?,
        position: Int,
        media: MediaData,
        holder: MediaViewHolder2,
        selectIcon: ImageView
    ) {
        // The select icon and the thumbnail each get their own MediaCountClickListener; the two
        // differ only in the last argument, 1 or 0.
        val listener = MediaCountClickListener(holder.adapter, media, holder, position, 1)

        B_2.E(selectIcon, 200L, listener)

        B_2.E(imageView, 0L, MediaCountClickListener(holder.adapter, media, holder, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == ITEM_TYPE_CAMERA) {
            // The camera cell is built once per holder, and its ClickDispatcher is given code 16
            // and this adapter.
            val itemView = LayoutInflater.from(activity).inflate(2131558440, parent, false)
            holder = ItemViewHolder(itemView)
            B_2.E(itemView, 100L, ClickDispatcher(16, this))
        } else {
            val itemView = LayoutInflater.from(activity).inflate(2131558444, parent, false)
            holder = MediaViewHolder2(this, itemView)
        }
        return holder
    }

    companion object {
        const val ITEM_TYPE_CAMERA = 1
        const val ITEM_TYPE_MEDIA = 2
    }
}
