/*
 * Feeds a RecyclerView of media folders in one of two modes fixed at construction: mode 0 for any
 * Context host and mode 1 for AlbumSelectedActivity. Both modes read the same folders list and
 * bind a title, a media count and a first-item thumbnail, but each inflates its own row layout and
 * holder type and counts a different list. Row margins are set once, when a holder is created, so
 * the view-type scheme decides which rows get the top margin. Callers assign folders and then
 * refresh the adapter; a null list shows no rows.
 */
package app.album.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.album.listener.TaggedDelegate
import app.album.listener.PhotoClickHandler
import app.folder2.FolderMediaList
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.album.AlbumSelectedActivity
import java.util.ArrayList

class AlbumFolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors, to 0 or 1; every branch below tests for 0, so 1 takes the
     * selection path.
     */
    val mode: Int
    val context: Context
    /**
     * Typed as Any because the two constructors accept different listener types.
     */
    val listener: Any
    var folders: ArrayList<FolderMediaList>? = null
    /**
     * Both margins come from the same selected_margin dimension, whose pixel float is truncated,
     * e.g. 12.75 becomes 12.
     */
    val bottomMargin: Int
    val topMargin: Int
    val thumbnailSize: Int

    // --- Mode 0: Drawer Mode (Main Album Activity) ---
    constructor(context: Context, listener: Any) : super() {
        this.mode = 0
        this.context = context
        this.listener = listener
        this.bottomMargin = context.getResources().getDimension(R.dimen.selected_margin).toInt()
        this.topMargin = context.getResources().getDimension(R.dimen.selected_margin).toInt()
        this.thumbnailSize = context.getResources().getDimension(R.dimen.folder_thumb_size).toInt()
    }

    // --- Mode 1: Selection Mode (Selection Activity) ---
    constructor(activity: AlbumSelectedActivity, listener: TaggedDelegate) : super() {
        // The selection branches cast context back to AlbumSelectedActivity, and that relies on
        // this constructor having stored the activity itself.
        this.mode = 1
        this.context = activity
        this.listener = listener
        this.bottomMargin = activity.getResources().getDimension(R.dimen.selected_margin).toInt()
        this.topMargin = activity.getResources().getDimension(R.dimen.selected_margin).toInt()
        this.thumbnailSize = activity.getResources().getDimension(R.dimen.folder_thumb_size).toInt()
    }

    override fun getItemCount(): Int {
        return if (mode == 0) folders?.size ?: 0 else folders?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Each row becomes its own view type, so onCreateViewHolder sees viewType 0 only for the
        // first row, and a holder built with the top margin is never reused at another position.
        return position // Used for top margin logic
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mode == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false)
            val holder = FolderViewHolder(this, view)
            // Apply margins for drawer
            val params = holder.container.getLayoutParams() as RelativeLayout.LayoutParams
            // Only the first row gets the top margin and every row gets the bottom one, which
            // leaves space above the list and below each item.
            if (viewType == 0) params.topMargin = topMargin
            params.bottomMargin = bottomMargin
            holder.container.setLayoutParams(params)
            holder
        } else {
            val view = LayoutInflater.from(context as AlbumSelectedActivity).inflate(R.layout.item_selected_folder, parent, false)
            val holder = SelectedFolderViewHolder(this, view)
            // Apply margins for activity
            val params = holder.container.getLayoutParams() as RelativeLayout.LayoutParams
            if (viewType == 0) params.topMargin = topMargin
            params.bottomMargin = bottomMargin
            holder.container.setLayoutParams(params)
            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode == 0) {
            // === DRAWER MODE LOGIC ===
            val data = folders?.getOrNull(position)
            // A position past the end of folders, or a null list, leaves the row unbound.
            if (data == null) return

            // onCreateViewHolder always makes the holder type that matches the mode, so this
            // return only guards the cast.
            val drawerHolder = holder as? FolderViewHolder ?: return

            // Selection rows build the same dispatcher with code 17 instead of 16; both pass the
            // folder bound at this position.
            val wrapperClickDispatcher = ClickDispatcher(drawerHolder.adapter, 16, data)
            B_2.E(drawerHolder.itemView, 0L, wrapperClickDispatcher)

            // Drawer mode counts data.mediaList, whereas selection mode counts
            // folder.mediaList.
            val mediaList = data.mediaList
            val count = mediaList.size
            val ctx = context

            // UI Text Logic
            val folder = data.folder
            // The aggregate all-media folder shows a localized label, and other folders show their
            // folderId.
            val title = if (folder.isAllFolder) ctx.getString(R.string.album_folder_all)
            else folder.folderId

            drawerHolder.titleText.setText(title)
            drawerHolder.countText.setText(count.toString())

            // Thumbnail Logic
            val firstItem = mediaList.getOrNull(0)
            val actCtx = context
            val thumbView = drawerHolder.thumbnail

            if (firstItem != null) {
                val media = firstItem
                // The signature joins path and modifyTime, so an edited file at the same path gets
                // a new cache key. NONE skips Glide's disk cache, and override decodes a
                // thumbnailSize square.
                Glide.with(actCtx)
                    .load(media.path)
                    .signature(ObjectKey("${media.path}_${media.modifyTime}"))
                    .override(thumbnailSize, thumbnailSize)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(thumbView)
            } else {
                // Holders are reused, so without clearing, an empty folder's row could keep the
                // image last loaded into this view.
                Glide.with(actCtx).clear(thumbView)
            }

        } else {
            // === SELECTION MODE LOGIC ===
            val data = folders?.getOrNull(position)
            if (data == null) return

            val selectedHolder = holder as? SelectedFolderViewHolder ?: return

            val wrapperClickDispatcher = ClickDispatcher(selectedHolder.adapter, 17, data)
            B_2.E(selectedHolder.itemView, 0L, wrapperClickDispatcher)

            // UI Updates
            val folderObj = data.folder
            val vector = folderObj.mediaList
            // In this mode folder.mediaList may be null; null counts as 0, which also chooses the
            // clear branch below.
            val count = vector?.size ?: 0
            val ctx = context as AlbumSelectedActivity

            val title = if (folderObj.isAllFolder) ctx.getString(R.string.album_folder_all)
            else folderObj.folderId

            selectedHolder.titleText.setText(title)
            selectedHolder.countText.setText(count.toString())

            // Dynamic Thumbnail Logic
            val actCtx = context as AlbumSelectedActivity
            val thumbView = selectedHolder.thumbnail

            if (count > 0) {
                // count > 0 is only reached when vector is non-null and has an element, so the !!
                // and get(0) hold.
                val media = vector!!.get(0)
                Glide.with(actCtx)
                    .load(media.path)
                    .signature(ObjectKey("${media.path}_${media.modifyTime}"))
                    .override(thumbnailSize, thumbnailSize)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(thumbView)
            } else {
                Glide.with(actCtx).clear(thumbView)
            }
        }
    }
}
