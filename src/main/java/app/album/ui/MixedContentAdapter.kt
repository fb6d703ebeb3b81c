/*
 * One adapter serves three unrelated lists, and the constructor used fixes its mode. Mode 0 shows
 * media previews, mode 1 shows secret folders and mode 2 shows player option labels. context,
 * mediaClickListener, items and thumbSize hold different types in each mode, so every method
 * branches on mode and casts them back. In modes 0 and 1, items is not set by the constructor and
 * must be assigned before any rows appear. In mode 2, the row count comes from the labels and the
 * checked row from thumbSize.
 */
package app.album.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.core.logging.DelegateHolder
import app.dispatch3.DurationFormatter
import app.logging.LoggerRegistry
import app.media.FolderType
import app.playback.TextItemViewHolder
import app.action.ActionDispatcher as PreviewListener
import app.secret.folder.FolderCallback
import app.secret.folder.FolderViewHolder
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.brisafen.secret.ui.SecretActivity
import java.util.Vector

class MixedContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: media previews, 1: secret folders, 2: player option labels
    val mode: Int
    /**
     * Holds a Context in mode 0, a SecretActivity in mode 1 and the label array in mode 2.
     */
    val context: Any
    /**
     * Holds the preview listener in mode 0, the callback function in mode 1 and the FloatArray of
     * values in mode 2.
     */
    val mediaClickListener: Any

    // Thumbnail size in modes 0 and 1, selected position in mode 2
    var thumbSize: Int = 0
    /**
     * Holds an ArrayList of MediaData in mode 0 or of FolderData in mode 1, and the
     * StyledPlayerControlView in mode 2.
     */
    var items: Any? = null

    constructor(context: Context, mediaClickListener: PreviewListener) : super() {
        mode = 0
        this.context = context
        this.mediaClickListener = mediaClickListener
        thumbSize = context.resources.getDimension(R.dimen.grid_column_width).toInt()
    }

    /**
     * thumbSize keeps its default of 0 here, so the first label starts as the checked row.
     */
    constructor(view: StyledPlayerControlView, labels: Array<String>, values: FloatArray) : super() {
        mode = 2
        items = view
        this.context = labels
        this.mediaClickListener = values
    }

    constructor(mContext: SecretActivity, callback: Function1<Any?, Any?>) : super() {
        mode = 1
        this.context = mContext
        this.mediaClickListener = callback
        thumbSize = mContext.resources.getDimension(2131167403).toInt()
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // A null items list gives zero rows in modes 0 and 1.
            0 -> (items as ArrayList<*>?)?.size ?: 0
            1 -> (items as ArrayList<*>?)?.size ?: 0
            else -> (context as Array<*>).size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val itemView = LayoutInflater.from(context as Context)
                    .inflate(R.layout.item_media_preview, parent, false)
                MediaPreviewViewHolder(this, itemView)
            }
            1 -> {
                val itemView = LayoutInflater.from(context as SecretActivity)
                    .inflate(2131558765, parent, false)
                FolderViewHolder(this, itemView)
            }
            else -> {
                // Mode 2 has no Context field, so the inflater takes its context from the player
                // control view.
                val itemView = LayoutInflater.from((items as StyledPlayerControlView).context)
                    .inflate(2131558534, parent, false)
                TextItemViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val previewHolder = holder as MediaPreviewViewHolder
                // getOrNull means a position past the end binds nothing, and the holder keeps its
                // old content.
                val item = (items as ArrayList<MediaData>?)?.getOrNull(position)
                item?.let { media ->
                    val adapter = previewHolder.adapter
                    // Load thumbnail
                    Glide.with(adapter.context as Context)
                        .load(media.path)
                        .signature(ObjectKey(media.path + "_" + media.modifyTime))
                        .override(adapter.thumbSize, adapter.thumbSize)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(previewHolder.thumbnail)

                    // The click dispatcher is given the adapter, code 18 and this media item.
                    B_2.E(previewHolder.thumbnail, 0L, ClickDispatcher(adapter, 18, media))

                    if (media.isVideo) {
                        previewHolder.durationView.visibility = View.VISIBLE
                        previewHolder.durationView.text = DurationFormatter.format(media.duration)
                    } else {
                        previewHolder.durationView.visibility = View.GONE
                    }
                }
            }
            1 -> {
                val folder = (items as ArrayList<FolderData>?)?.getOrNull(position)
                // A holder of another type, or a missing folder, is skipped rather than cast.
                val folderHolder = holder as? FolderViewHolder
                if (folderHolder != null && folder != null) {
                    val itemView = folderHolder.itemView
                    val adapter = folderHolder.adapter
                    B_2.E(itemView, 100L, ClickDispatcher(adapter, 20, folder))

                    val mediaList: Vector<MediaData>? = folder.mediaList
                    val mediaCount = mediaList?.size ?: 0
                    // The default secret folder shows a fixed string resource; any other folder
                    // shows its folderId.
                    val title: String? = if (folder.folderType == FolderType.SECRET_DEFAULT) {
                        (adapter.context as SecretActivity).getString(2131951815)
                    } else {
                        folder.folderId
                    }
                    folderHolder.titleView.text = title

                    val countFormat = (adapter.context as SecretActivity).resources.getString(2131952231)
                    // A folder whose mediaList is null is shown with a count of 0.
                    folderHolder.infoView.text = String.format(countFormat, mediaCount)

                    val coverMediaData = folder.getCoverMediaData()
                    // The message is built once, on the first tree, and then passed to every tree
                    // in LoggerRegistry at priority 3.
                    if (DelegateHolder.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && DelegateHolder.isLoggable()) {
                                message = "bindData: mediaData: " + coverMediaData
                            }
                            tree.log(3, message, null)
                        }
                    }

                    val activity = adapter.context as SecretActivity
                    val coverView = folderHolder.iconView
                    // With no cover, the request is cleared so a recycled view does not keep the
                    // previous folder's image.
                    if (coverMediaData != null) {
                        Glide.with(activity as Context)
                            .load(coverMediaData.path)
                            .signature(ObjectKey(coverMediaData.path + "_" + coverMediaData.modifyTime))
                            .override(adapter.thumbSize, adapter.thumbSize)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(coverView)
                    } else {
                        Glide.with(activity as Context).clear(coverView)
                    }
                    // The menu view's visibility is derived from the folder's isSetTop flag.
                    folderHolder.menuView.visibility = B_2.M(folder.isSetTop)
                }
            }
            else -> {
                val textHolder = holder as TextItemViewHolder
                val labels = context as Array<String>
                if (position < labels.size) {
                    textHolder.textView.text = labels[position]
                }
                // Only the row whose position equals thumbSize shows the check; for example,
                // thumbSize 2 checks the third label.
                textHolder.checkView.visibility = if (position != thumbSize) View.INVISIBLE else View.VISIBLE
                // Each bind attaches a new ItemClickListener that holds this adapter, the row
                // position and the argument 1.
                textHolder.itemView.setOnClickListener(ItemClickListener(this, position, 1))
            }
        }
    }
}
