/*
 * Feeds the home RecyclerView two header rows followed by one row per folder. Position picks the
 * view type (0→1, 1→2, the rest→3), the view type picks the layout and holder, and binding casts
 * the holder back, so these three methods must stay in step. The first header uses the actions or
 * the shortcut layout depending on RuleConfig.showActions, and its rows get HomeMediaClickListener
 * instances. Folder rows pass taps to the listener given to the constructor and load their cover
 * with Glide. The folders list is set from outside and read on every count and bind.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.home.ui.activity.HomeActivity
import app.media4.RuleConfig
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import logger.Logger
import logging.Logs

class HomeAdapter(val activity: HomeActivity, val listener: (FolderData) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * RecyclerView does not see a new or changed list by itself; whoever changes it must notify
     * the adapter.
     */
    var folders: ArrayList<FolderData>? = null
    /**
     * Converted to whole pixels and used as both width and height of every cover request, so
     * covers are decoded at thumbnail size.
     */
    val thumbSize = activity.resources.getDimension(R.dimen.album_thumb_size).toInt()
    var coverContainer: app.home.FolderViewHolder? = null

    /**
     * The two header rows are always counted, even with no folders; for example 5 folders give 7
     * items, with folder i at position i + 2.
     */
    override fun getItemCount(): Int {
        return if (folders == null) 2 else 2 + folders!!.size
    }

    /**
     * The type depends only on position, so the two header rows never change type and every later
     * row uses the folder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            1 -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            // Which holder sits here depends on RuleConfig.showActions at creation time; the safe
            // casts let only the matching block run, giving click types 0–1 to the shortcut rows
            // and 2–4 to the action rows.
            0 -> {
                (holder as? ShortcutViewHolder)?.apply {
                    B_2.F(recentLayout, HomeMediaClickListener(adapter, 0))
                    B_2.F(favoriteLayout, HomeMediaClickListener(adapter, 1))
                }
                (holder as? ActionsViewHolder)?.apply {
                    B_2.F(editLayout, HomeMediaClickListener(adapter, 2))
                    B_2.F(takeLayout, HomeMediaClickListener(adapter, 3))
                    B_2.F(settingLayout, HomeMediaClickListener(adapter, 4))
                }
            }
            // The second header row, inflated as app.home.FolderViewHolder, gets no data here.
            1 -> {
            }
            else -> {
                // Subtracting 2 skips the headers; a null list or an index past the end gives
                // null, and the row is then left as it was.
                val folderData = folders?.getOrNull(position - 2)
                if (folderData != null) {
                    (holder as? FolderViewHolder2)?.apply {
                        // click on the whole item, throttled to 100 ms
                        B_2.E(itemView, 100L) { adapter.listener.invoke(folderData) }
                        val mediaList = folderData.mediaList
                        val folderId = folderData.folderId
                        // A folder with no media list counts as 0.
                        val mediaCount = mediaList?.size ?: 0
                        folderNameView.text = folderId
                        folderCountView.text = activity.resources.getString(R.string.home_media_folder_count).format(mediaCount)

                        val mediaData = folderData.getCoverMediaData()
                        logDebug { "bindData: mediaData: $mediaData" }
                        val coverView = coverView
                        if (mediaData != null) {
                            // The cache key joins path and modify time, so an edited file at the
                            // same path loads again instead of reusing the old thumbnail.
                            val path = mediaData.path
                            Glide.with(activity).load(path)
                                .signature(ObjectKey("${path}_${mediaData.modifyTime}"))
                                .override(thumbSize, thumbSize)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(coverView)
                        } else {
                            // Holders are recycled, so without this a folder with no cover would
                            // keep the image of whichever folder was bound there before.
                            Glide.with(activity).clear(coverView)
                        }
                        setTopView.visibility = B_2.M(folderData.isSetTop)
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            1 -> {

                // The flag is read only when a holder is created, so changing it later does not
                // swap the layout of a holder that already exists.
                if (RuleConfig.showActions) {
                    val v = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_home_shortcut_actions, parent, false)
                    ActionsViewHolder(this@HomeAdapter, v)
                }else{
                    val v = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_home_shortcut, parent, false)
                    ShortcutViewHolder(this@HomeAdapter, v)
                }

            }

            2 -> {
                val v = LayoutInflater.from(activity)
                    .inflate(R.layout.activity_media_folder_item_layout1, parent, false)
                app.home.FolderViewHolder(this@HomeAdapter, v)
            }
            else -> {
                val v = LayoutInflater.from(activity)
                    .inflate(R.layout.activity_media_folder_item_layout2, parent, false)
                FolderViewHolder2(this@HomeAdapter, v)
            }
        }

    }
}

// Debug log to every installed tree; the message is built once, only when logging is enabled.
private inline fun logDebug(message: () -> String) {
    // When Logs.trees is empty the message lambda is never run.
    if (Logger.isEnabled()) {
        var text: String? = null
        for (tree in Logs.trees) {
            if (text == null && Logger.isEnabled()) {
                text = message()
            }
            tree.log(3, text, null)
        }
    }
}
