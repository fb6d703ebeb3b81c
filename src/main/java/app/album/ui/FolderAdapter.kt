/*
 * Feeds a RecyclerView of folders as a header row, one row per FolderData and a footer row, in one
 * of two modes fixed by which constructor ran: mode 0 serves FolderSelectActivity and mode 1
 * SecretFolderSelectActivity, each with its own layouts and row holders. Binding a folder row
 * passes B_2.E a lambda that calls select with that folder. select updates the shared selection
 * and then asks every tracked row holder to refresh its check state. Holders are tracked in
 * holders from attach until recycle, so only rows that are on screen are refreshed.
 */
package app.album.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.album.FolderSelectActivity
import com.brisafen.common.media.data.FolderData
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity
import app.media.FolderType
import app.core.base.BaseActivity
import app.album.listener.FolderSelectCallback
import app.album.listener.FolderSelectDialogFactory
import secret.folder.FolderViewHolder
import app.gallery.placeholder.ItemViewHolder
import secret.folder.SecretFolderClickCallback
import secret.folder.SecretFolderSelectCallback

class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: BaseActivity
    val mode: Int // 0 for FolderSelectActivity, 1 for SecretFolderSelectActivity
    /**
     * Null until assigned; getItemCount then reports only the header and footer, and
     * onBindViewHolder binds nothing for item rows.
     */
    var folders: ArrayList<FolderData>? = null

    /**
     * Star-projected so both constructors' callback types fit; select casts it back to
     * FolderSelectCallback, and does so only in mode 0.
     */
    val onSelectionChanged: Function1<*, Any?>
    /**
     * Invoked from the header row's click lambda set up in onCreateViewHolder.
     */
    val onItemClick: () -> Any?
    val holders = HashSet<Any>()
    /**
     * Delegates to selectedFolders, so both names read and write one value: a HashSet<FolderData>
     * in mode 0, a single FolderData or null in mode 1.
     */
    var selection: Any? by this::selectedFolders
    // The selection under the field name FolderConfirmListener reads
    @JvmField
    var selectedFolders: Any? = null

    /** Mode 1's selection, the chosen folder. */
    var selectedFolder: FolderData?
        get() = selection as FolderData?
        set(value) { selection = value }

    /**
     * Pixel size Glide decodes cover thumbnails to, taken from the thumbnail_size dimension and
     * truncated to Int.
     */
    val coverSize: Int
    /**
     * Mode 0 always sets this to true; mode 1 takes it from its caller, and there it also decides
     * whether rows show the themed default cover instead of the folder's own cover.
     */
    val singleChoice: Boolean

    // Constructor for FolderSelectActivity
    constructor(context: FolderSelectActivity, onSelectionChanged: FolderSelectCallback, onItemClick: FolderSelectDialogFactory) {
        this.mode = 0
        this.context = context
        this.singleChoice = true
        this.onSelectionChanged = onSelectionChanged
        this.onItemClick = onItemClick
        // Only mode 0 seeds the selection with an empty set; in mode 1 it stays null until select
        // runs.
        this.selection = HashSet<FolderData>()

        coverSize = context.resources.getDimension(R.dimen.thumbnail_size).toInt()
    }

    // Constructor for SecretFolderSelectActivity
    constructor(context: SecretFolderSelectActivity, singleChoice: Boolean, onSelectionChanged: SecretFolderSelectCallback, onItemClick: SecretFolderClickCallback) {
        this.mode = 1
        this.context = context
        this.singleChoice = singleChoice
        this.onSelectionChanged = onSelectionChanged
        this.onItemClick = onItemClick

        coverSize = context.resources.getDimension(R.dimen.thumbnail_size).toInt()
    }

    /**
     * Mode 0 with single choice toggles: tapping the selected folder empties the set and tapping
     * another replaces it, e.g. {A} then tap B gives {B}, tap B again gives {}. Mode 1 simply
     * stores the folder, so tapping it again keeps it selected.
     */
    fun select(folder: FolderData) {
        when (mode) {
            0 -> {
                val selectionSet = selection as HashSet<FolderData>
                if (singleChoice) {
                    if (selectionSet.contains(folder)) {
                        selectionSet.clear()
                    } else if (selectionSet.size != 0) {
                        selectionSet.clear()
                        selectionSet.add(folder)
                    } else {
                        selectionSet.add(folder)
                    }
                } else {
                    // Multiple choice adds or removes only the tapped folder, e.g. {A} then tap B
                    // gives {A, B}.
                    if (selectionSet.contains(folder)) {
                        selectionSet.remove(folder)
                    } else {
                        selectionSet.add(folder)
                    }
                }

                // Holders are refreshed before the callback runs, so the check marks already match
                // the set the callback receives.
                for (holder in holders) {
                    (holder as FolderSelectViewHolder).updateCheckState()
                }
                (onSelectionChanged as FolderSelectCallback).invoke(selection as HashSet<FolderData>)
            }
            else -> {
                // Mode 1 replaces the selection and refreshes holders but invokes no callback
                // here.
                selection = folder
                for (holder in holders) {
                    holder as FolderViewHolder; holder.updateCheckState()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Two extra slots for the header and footer: with 3 folders the count is 5 and positions 1
        // to 3 are folders; with folders null it is 2.
        return (folders?.size ?: 0) + 2
    }

    override fun getItemViewType(position: Int): Int {
        val count = itemCount
        if (position == 0) {
            return 2 // Header
        }
        // Tested after position 0, so with no folders position 1 is the footer and no item type is
        // reported.
        if (position == count - 1) {
            return 3 // Footer
        }
        return 1 // Item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                if (holder !is FolderSelectViewHolder) return
                // Subtracts one to skip the header; getOrNull yields null for an out-of-range
                // position, and the row is then left unbound.
                val folderData = folders?.getOrNull(position - 1)
                folderData?.let { folder ->
                    holder.folder = folder
                    val coverData = folder.getCoverMediaData()
                    val thumbnail = holder.thumbnail
                    if (coverData != null) {
                        // The signature joins path and modifyTime, so an edited file gets a new
                        // cache key; DiskCacheStrategy.NONE keeps decoded covers off disk, and
                        // override bounds decoding to a coverSize square.
                        val request = Glide.with(holder.adapter.context as FolderSelectActivity).load(coverData.path).signature(ObjectKey(coverData.path + "_" +
                        coverData.modifyTime)).override(holder.adapter.coverSize, holder.adapter.coverSize).diskCacheStrategy(DiskCacheStrategy.NONE)
                        request.into(thumbnail)
                    } else {
                        // Clearing drops any image left over from a recycled row whose earlier
                        // folder had a cover.
                        Glide.with(holder.adapter.context as FolderSelectActivity).clear(thumbnail)
                    }
                    holder.nameView.text = folder.folderId
                    val count = folder.mediaList?.size ?: 0
                    holder.countView.text = String.format((holder.adapter.context as FolderSelectActivity).resources.getString(R.string.media_count), count)
                    // The lambda captures this row's folder and is set again on every bind, so a
                    // recycled row selects the folder it now shows.
                    B_2.E(thumbnail, 0L) { holder.adapter.select(folder) }
                    // Sets the check mark for the newly bound folder, since a recycled holder may
                    // still show a previous folder's state.
                    holder.updateCheckState()
                }
            }
            else -> {
                if (holder !is FolderViewHolder) return
                val folderData = folders?.getOrNull(position - 1)
                folderData?.let { folder ->
                    holder.folder = folder
                    val coverData = folder.getCoverMediaData()
                    val secretFolderSelectActivity = holder.adapter.context as SecretFolderSelectActivity
                    val thumbnail = holder.thumbnail
                    // In single-choice mode every row shows the themed default cover, whatever
                    // media the folder holds.
                    if (holder.adapter.singleChoice) {
                        // 2130969723 is a theme attribute resolved to the default folder cover
                        val request = Glide.with(secretFolderSelectActivity).load(B_2.l(secretFolderSelectActivity, 2130969723))
                        request.into(thumbnail)
                    } else if (coverData != null) {
                        val request = Glide.with(secretFolderSelectActivity).load(coverData.path).signature(ObjectKey(coverData.path + "_" + coverData.modifyTime)).override(holder.adapter.coverSize, holder.adapter.coverSize).diskCacheStrategy(DiskCacheStrategy.NONE)
                        request.into(thumbnail)
                    } else {
                        Glide.with(secretFolderSelectActivity).clear(thumbnail)
                    }
                    // The SECRET_DEFAULT folder shows the localized private_folder string; every
                    // other folder shows its folderId.
                    val folderName: String = if (folder.folderType == FolderType.SECRET_DEFAULT) {
                        secretFolderSelectActivity.getString(R.string.private_folder)
                    } else {
                        folder.folderId
                    }
                    holder.nameView.text = folderName
                    val count = folder.mediaList?.size ?: 0
                    holder.infoView.text = String.format(secretFolderSelectActivity.resources.getString(R.string.media_count), count)
                    B_2.E(thumbnail, 0L) { holder.adapter.select(folder) }
                    holder.updateCheckState()
                }
            }
        }
    }

    /**
     * Each mode inflates its own layouts for viewType 1 as item, 2 as header and anything else as
     * footer, matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> { // For FolderSelectActivity
                val folderContext = context as FolderSelectActivity
                when (viewType) {
                    1 -> { // Item
                        val view = LayoutInflater.from(folderContext).inflate(R.layout.folder_select_item, parent, false)
                        FolderSelectViewHolder(this, view)
                    }

                    2 -> { // Header
                        val view = LayoutInflater.from(folderContext).inflate(R.layout.album_action, parent, false)
                        val holder = ItemViewHolder(view)
                        // Only the header row is wired to onItemClick; footers get no handler.
                        B_2.E(view, 100L) { onItemClick() }
                        holder
                    }

                    else -> { // Footer
                        val view = LayoutInflater.from(folderContext).inflate(R.layout.folder_select_footer, parent, false)
                        ItemViewHolder(view)
                    }
                }
            }

            else -> { // For SecretFolderSelectActivity
                val secretContext = context as SecretFolderSelectActivity
                when (viewType) {
                    1 -> { // Item
                        val itemView = LayoutInflater.from(secretContext).inflate(R.layout.folder_item, parent, false)
                        FolderViewHolder(this, itemView)
                    }

                    2 -> { // Header
                        val headerView = LayoutInflater.from(secretContext).inflate(R.layout.white_list_header, parent, false)
                        val holder = ItemViewHolder(headerView)
                        B_2.E(headerView, 100L) { onItemClick() }
                        holder
                    }

                    else -> { // Footer
                        val footerView = LayoutInflater.from(secretContext).inflate(R.layout.folder_footer, parent, false)
                        ItemViewHolder(footerView)
                    }
                }
            }
        }
    }

    /**
     * Only row holders are tracked, not header or footer holders, because select casts every
     * tracked holder to the mode's row holder type.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                super.onViewAttachedToWindow(holder)
                if (holder is FolderSelectViewHolder) {
                    holders.add(holder)
                }
            }

            else -> {
                super.onViewAttachedToWindow(holder)
                if (holder is FolderViewHolder) {
                    holders.add(holder)
                }
            }
        }
    }

    /**
     * Removing on recycle keeps select from refreshing holders that no longer show a row; remove
     * ignores holders that were never added.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                super.onViewRecycled(holder)
                holders.remove(holder)
            }

            else -> {
                super.onViewRecycled(holder)
                holders.remove(holder)
            }
        }
    }
}
