/*
 * Drives the media grid of AlbumSelectedActivity, optionally with a camera cell in front of the
 * media. Each bound media cell loads its thumbnail, gets click and long-click listeners carrying
 * its list index, and shows a duration for videos. Selection lives here as a set of list indices
 * that ItemClickListener edits; the holders in attachedHolders are then redrawn through
 * updateSelection.
 */
package app.album.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.PhotoClickHandler
import app.album.listener.SelectedPhotoFactory
import app.ui.action.ActionDispatcher
import app.dispatch2.ClickDispatcher as ViewClickDispatcher
import app.dispatch3.DurationFormatter
import app.gallery.placeholder.ItemViewHolder
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.common.media.data.MediaData
import java.io.File
import java.util.HashSet

class MediaSelectAdapter(
    val activity: AlbumSelectedActivity,
    val selectionMode: Boolean,
    val showCamera: Boolean,
    val listener: SelectedPhotoFactory,
    val longClickHandler: ActionDispatcher,

    val selectionListener: PhotoClickHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Internal list to hold current data
    var mediaList: ArrayList<MediaData>? = null

    // Track attached view holders
    val attachedHolders = HashSet<MediaViewHolder>()

    /**
     * Holds mediaList indices, not adapter positions; with the camera cell, adapter position 3 is
     * stored as 2.
     */
    var selectedPositions = HashSet<Int>()

    val thumbSize = activity.resources.getDimension(R.dimen.grid_4_thumb_size).toInt()

    // --- Core Methods ---
    override fun getItemCount(): Int {
        val size = mediaList?.size ?: 0
        // For example, 10 media give 11 rows with the camera; a null list gives 1 row with the
        // camera or 0 without.
        return if (showCamera) size + 1 else size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0, and only while showCamera is set, gets the camera type 1; every other
        // row is media type 2.
        return if (showCamera && position == 0) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = activity

        // Camera View Handling
        if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.list_item_media_0, parent, false)
            val holder = ItemViewHolder(view)

            // Apply Click Listener
            B_2.E(view, 100L, ViewClickDispatcher(15, this))
            return holder
        }

        // Media View Handling
        val view = LayoutInflater.from(context).inflate(R.layout.item_media_select, parent, false)
        return MediaViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skip Camera
        if (holder is MediaViewHolder) {
            // Subtracting the camera cell makes realIndex address mediaList, which must be
            // non-null whenever a media row is bound, or the !! throws.
            var realIndex = position
            if (showCamera) realIndex -= 1

            val data = mediaList!![realIndex]

            // Stored before updateSelection below, which reads it to find the checked state.
            holder.boundPosition = realIndex

            val path = data.path
            File(path).exists()

            val signature = ObjectKey("${data.path}_${data.modifyTime}")
            Glide.with(holder.adapter.activity)
                .load(data.path)
                .signature(signature)
                .override(holder.adapter.thumbSize, holder.adapter.thumbSize)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.thumbnail)

            // Both listeners are rebuilt on every bind so they carry this row's current index and
            // data.
            val onClickListener = ItemClickListener(holder.adapter, realIndex, 0)
            B_2.E(holder.thumbnail, 0L, onClickListener)

            val longClickListener = ItemLongClickListener(holder.adapter, data, 0)
            holder.thumbnail.setOnLongClickListener(longClickListener)

            // Show Duration for Videos
            val isVideo = data.isVideo
            if (isVideo) {
                holder.durationText.visibility = View.VISIBLE
                holder.durationText.text = DurationFormatter.format(data.duration)
            } else {
                // A recycled holder may still show an earlier video's duration, so photos must
                // hide it.
                holder.durationText.visibility = View.GONE
            }


            // Refresh Checkbox State
            holder.updateSelection()
        }
    }

    // Lifecycle hooks to keep track of attached views

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MediaViewHolder) {
            attachedHolders.add(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Holders leave the set only here, so one that is detached but not yet recycled is still
        // redrawn after taps.
        attachedHolders.remove(holder)
    }
}
