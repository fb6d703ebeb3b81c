/*
 * A RecyclerView adapter for a date-grouped media grid that shows each HomeItemBean row as a date
 * header or a media cell, depending on whether the bean carries mediaData. The variant field
 * decides which holder classes, layouts and view-type numbers are used, and every override
 * branches on it. Binding reads rows back through the holder's adapter reference, formats header
 * dates with DateLabelFormatter, loads thumbnails with Glide and sets click and long-click
 * handlers on each bind. Selection state lives in selectedItems and displayMode, which
 * MediaViewHolder reads when refreshed. visibleHolders tracks the media holders currently attached
 * to the window.
 */
package app.folder.medialist

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.home.album.AlbumLoadState as MediaListMode

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.SelectionClickListener
import app.core.logging.LoggerRegistry
import app.grid.ItemSizeProvider
import app.ui.grid.GridItemSource
import home.HomeItemBean
import com.bumptech.glide.signature.ObjectKey
import app.media.FolderType
import app.medialist.HeaderViewHolder
import app.medialist.MediaItemViewHolder
import app.home.album.AlbumLoadState as ViewMode
import app.scope.DateLabelFormatter
import app.secret.ItemLongClickHandler
import app.util.ScreenUtils
import app.util.TimeFormatter
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.medialist.MediaListActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import language.LanguageManager

/**
 * Serves two screens. Variant 0 holds HomeItemBean rows with view types 1 (header) and 2 (media).
 * Variant 1 holds HomeItemBean rows with types 2 (header) and 3 (media). The constructor fixes the
 * variant.
 */
class MediaListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, ItemSizeProvider, GridItemSource {

    /**
     * The rows of the list. Each element must be a HomeItemBean or null, because every read casts
     * it to HomeItemBean? and any other type throws ClassCastException. A bean with mediaData is a
     * media cell and one without is a date header. A null list means no rows.
     */
    @JvmField
    var items: ArrayList<*>? = null

    var clickListener: ((Any?, Any?) -> Any?)? = null
    /**
     * Holds an AlbumLoadState value. MediaListMode and ViewMode are both aliases of that enum, so
     * the cast in MediaViewHolder.updateSelectionState succeeds for either constructor's NORMAL. A
     * constant from another enum would make that cast throw.
     */
    var displayMode: Enum<*>
    // The long-press handler, kept where ItemLongClickHandler reads it.
    var onDeleteRequest: Function1<MediaData, *>?
        get() = longClickCallback as Function1<MediaData, *>?
        set(value) { longClickCallback = value }
    /**
     * Receives the size of selectedItems, or 0 when that set is null. MediaViewHolder calls it on
     * every variant-0 media bind, so it fires once per bound cell and not only when the selection
     * changes.
     */
    var onSelectionChanged: Function1<Int, *>? = null
    /**
     * A cell counts as selected when this set contains its MediaData, so the check relies on
     * MediaData's equals and hashCode. Null means nothing is selected.
     */
    var selectedItems: HashSet<MediaData>? = null
    /**
     * Set to 1 by the first constructor and 0 by the second, and never changed afterwards. Every
     * override reads it to choose view types, holders and layouts.
     */
    val variant: Int
    /**
     * The divisor for media sizes in getSpanSize. It starts at 1 and must never be 0, or that
     * integer division throws ArithmeticException.
     */
    var spanCount: Int
    /**
     * The size getSpanSize returns for header rows, read once from a dimension resource and
     * truncated to an Int.
     */
    val itemSpacing: Int
    /**
     * Screen width minus a dimension resource counted twice. For example, a 1080 screen with a
     * dimension of 16.5 gives 1080 - 16 * 2 = 1048, because toInt truncates before the doubling.
     */
    val contentWidth: Int
    /**
     * Header holders are never added here. Detaching or recycling a media holder removes it.
     */
    val visibleHolders = HashSet<RecyclerView.ViewHolder>()
    // The names the selection log reads.
    val searchEditState: Enum<*> get() = displayMode
    val viewHolderSet: HashSet<RecyclerView.ViewHolder> get() = visibleHolders

    /**
     * Builds the variant-1 adapter, where media rows use view type 3 and headers use type 2. The
     * sizes are read once here, so a later configuration change leaves contentWidth and
     * itemSpacing as they were.
     */
    constructor(activity: MediaListActivity, folderType: FolderType) : super() {
        variant = 1
        displayMode = ViewMode.NORMAL
        spanCount = 1
        contentWidth = ScreenUtils.getScreenWidth(activity) -
            activity.resources.getDimension(2131167214).toInt() * 2
        itemSpacing = activity.resources.getDimension(2131166516).toInt()
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
    }

    /**
     * Builds the variant-0 adapter, where media rows use type 2 and headers use type 1. The other
     * fields are computed the same way as in the first constructor.
     */
    constructor(
        activity: com.brisafen.secret.ui.folder.medialist.MediaListActivity,
        folderType: FolderType
    ) : super() {
        variant = 0
        displayMode = MediaListMode.NORMAL
        spanCount = 1
        contentWidth = ScreenUtils.getScreenWidth(activity) -
            activity.resources.getDimension(2131167214).toInt() * 2
        itemSpacing = activity.resources.getDimension(2131166516).toInt()
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
    }

    /**
     * The argument is compared with the media view type, so it is treated as a view type, not a
     * position. The result is a size rather than a count: media gets contentWidth / spanCount,
     * e.g. 1048 / 3 = 349 with the remainder dropped, and any other type gets itemSpacing.
     */
    override fun getSpanSize(i: Int): Int {
        return when (variant) {
            0 -> {
                if (i == 2) contentWidth / spanCount else itemSpacing
            }

            else -> {
                if (i == 3) contentWidth / spanCount else itemSpacing
            }
        }
    }

    /**
     * A null items list counts as zero rows.
     */
    override fun getItemCount(): Int {
        val length = items?.size ?: 0
        return length
    }

    /**
     * A bean with mediaData maps to the media type (2 or 3). A bean without it, a null element, or
     * an index past the end falls back to the header type (1 or 2). getOrNull keeps an
     * out-of-range index from throwing.
     */
    override fun getItemViewType(i: Int): Int {
        when (variant) {
            0 -> {
                val key = items?.let {
                    it.getOrNull(i) as HomeItemBean?
                }
                return if (key != null) {
                    val containsKey = key.mediaData != null
                    if (containsKey) 2 else 1
                } else {
                    1
                }
            }

            else -> {
                val key = items?.let {
                    it.getOrNull(i) as HomeItemBean?
                }
                return if (key != null) {
                    val containsKey = key.mediaData != null
                    if (containsKey) 3 else 2
                } else {
                    2
                }
            }
        }
    }

    /**
     * Looks up the view type again for the position and fills the matching holder. If the holder
     * is not the expected class, the safe cast yields null and the row is left as it was.
     * Visibility is set in both directions because holders are reused between rows.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {

        when (variant) {
            0 -> {
                val viewType = getItemViewType(index)
                when (viewType) {
                    1 -> {
                        val headerVH = viewHolder as? DateViewHolder
                        if (headerVH != null) {
                            val headerAdapter = headerVH.adapter
                            // Reads the row through the holder's adapter, which onCreateViewHolder
                            // set to this adapter.
                            val key = headerAdapter.items?.getOrNull(index) as HomeItemBean?
                            if (key != null) {
                                // Calendar.set keeps the current time of day from getInstance and
                                // treats the month as zero-based, so month 0 is January.
                                // DateLabelFormatter then turns the date into a label in the
                                // selected app language.
                                val calendar = Calendar.getInstance()
                                calendar.set(key.year, key.month, key.day)
                                val context = headerVH.itemView.context
                                val label = DateLabelFormatter.getRelativeDateText(
                                    calendar,
                                    context,
                                    LanguageManager.resolveSelectedLanguage().locale
                                )
                                headerVH.dateText.text = label
                            }
                        }
                    }

                    2 -> {
                        val mediaViewHolder = viewHolder as? MediaViewHolder
                        if (mediaViewHolder != null) {
                            val mediaAdapter = mediaViewHolder.adapter
                            val mediaItem = mediaAdapter.items?.getOrNull(index) as HomeItemBean?
                            val mediaData = mediaItem?.mediaData
                            // Stored on the holder before anything else, because
                            // updateSelectionState checks the selection set against this value. A
                            // null bean or null mediaData stores null and skips the rest of the
                            // bind.
                            mediaViewHolder.media = mediaData

                            val data = mediaViewHolder.media
                            val context = mediaViewHolder.itemView.context
                            if (data != null) {
                                // The message string is built at most once, on reaching the first
                                // enabled delegate, and is reused for the rest of the loop.
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (delegate in LoggerRegistry.delegates) {
                                        if (message == null && delegate.isEnabled()) {
                                            message = "bindData: mediaData: $data"
                                        }
                                        delegate.log(3, message, null)
                                    }
                                }
                                if (context != null) {
                                    // The signature joins path and modifyTime, so path photo.jpg
                                    // with modifyTime 5 gives the key photo.jpg_5, and an edited
                                    // file at the same path gets a new cache key. Disk caching is
                                    // off, and centerCrop fills the cell.
                                    Glide.with(context)
                                        .load(data.path)
                                        .signature(
                                            ObjectKey(
                                                "${data.path}_${data.modifyTime}"
                                            )
                                        )
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .centerCrop()
                                        .into(mediaViewHolder.thumbnail)
                                }
                                val type = data.type
                                val durationView = mediaViewHolder.duration
                                // Only type 2 shows a formatted duration. Other types set GONE
                                // explicitly so a reused holder does not keep the previous row's
                                // duration.
                                if (type == 2) {
                                    durationView.visibility = View.VISIBLE
                                    val durationFormatted =
                                        TimeFormatter.formatDuration(data.duration)
                                    durationView.text = durationFormatted
                                } else {
                                    durationView.visibility = View.GONE
                                }
                                mediaViewHolder.updateSelectionState()

                                // A new listener is created on each bind so it captures this row's
                                // MediaData, holder and bean. Variant 1 passes 4 where this passes
                                // 2.
                                B_2.E(
                                    mediaViewHolder.itemView,
                                    0L,
                                    SelectionClickListener(mediaAdapter, data, mediaViewHolder, mediaItem, 2)
                                )
                                // The handler holds the position as it was at this bind, not the
                                // MediaData.
                                mediaViewHolder.itemView.setOnLongClickListener(
                                    ItemLongClickHandler(mediaAdapter, index, 1)
                                )
                                val name = data.fileName
                                mediaViewHolder.fileName.text = name

                                val collectIcon = mediaViewHolder.collectIcon
                                // In this variant the collect icon stays hidden whatever the
                                // media's isCollect is.
                                collectIcon.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            else -> {
                // Variant 1 follows the same steps as variant 0 with its own holder classes and
                // types 2 and 3. Only the differences are noted below.
                val viewType = getItemViewType(index)

                when (viewType) {
                    2 -> {
                        // HeaderViewHolder shows the label in labelText, and the date handling
                        // matches the variant-0 header.
                        val groupHolder = viewHolder as? HeaderViewHolder
                        if (groupHolder != null) {
                            val groupItems = groupHolder.adapter.items
                            val groupHeader = groupItems?.getOrNull(index) as HomeItemBean?
                            if (groupHeader != null) {
                                val dateCalendar = Calendar.getInstance()
                                dateCalendar.set(groupHeader.year, groupHeader.month, groupHeader.day)
                                val dateContext = groupHolder.itemView.context
                                val formattedHeader = DateLabelFormatter.getRelativeDateText(
                                    dateCalendar,
                                    dateContext,
                                    LanguageManager.resolveSelectedLanguage().locale
                                )
                                groupHolder.labelText.text = formattedHeader
                            }
                        }
                    }

                    3 -> {
                        val itemVH = viewHolder as? MediaItemViewHolder
                        if (itemVH != null) {
                            val itemAdapter = itemVH.adapter
                            val mediaItem = itemAdapter.items?.getOrNull(index) as HomeItemBean?
                            val mediaData = mediaItem?.mediaData
                            itemVH.media = mediaData

                            val media = itemVH.media
                            val context = itemVH.itemView.context
                            if (media != null) {
                                if (LoggerRegistry.logger.isEnabled()) {
                                    var message: String? = null
                                    for (delegate in LoggerRegistry.delegates) {
                                        if (message == null && delegate.isEnabled()) {
                                            message = "bindData: mediaData: $media"
                                        }
                                        delegate.log(3, message, null)
                                    }
                                }
                                if (context != null) {
                                    Glide.with(context)
                                        .load(media.path)
                                        .signature(
                                            ObjectKey(
                                                "${media.path}_${media.modifyTime}"
                                            )
                                        )
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .centerCrop()
                                        .into(itemVH.thumbnail)
                                }
                                val mediaType = media.type
                                val durationText = itemVH.durationText
                                // As in variant 0, only type 2 shows a duration, and GONE clears
                                // it on reused holders.
                                if (mediaType == 2) {
                                    durationText.visibility = View.VISIBLE
                                    val durationFormatted =
                                        TimeFormatter.formatDuration(media.duration)
                                    durationText.text = durationFormatted
                                } else {
                                    durationText.visibility = View.GONE
                                }
                                // The selection refresh here goes through MediaItemViewHolder's
                                // own updateSelection.
                                itemVH.updateSelection()

                                val itemView = itemVH.itemView
                                B_2.E(
                                    itemView,
                                    0L,
                                    SelectionClickListener(itemAdapter, media, itemVH, mediaItem, 4)
                                )
                                // The long-click handler takes kind 3 here, where variant 0 passes
                                // 1.
                                itemVH.itemView.setOnLongClickListener(
                                    ItemLongClickHandler(itemAdapter, index, 3)
                                )
                                val fileName = media.fileName
                                itemVH.nameText.text = fileName
                                // Unlike variant 0, the type icon follows isCollect, and checkView
                                // is hidden on every bind.
                                val isCollected = media.isCollect
                                val collectView = itemVH.typeIcon
                                collectView.visibility =
                                    if (isCollected) View.VISIBLE else View.GONE
                                val checkBox = itemVH.checkView
                                checkBox.visibility = View.GONE
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Any view type other than the media type gets a header holder, so an unexpected type still
     * inflates a header layout. Each holder gets this adapter, which binding reads rows from.
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        when (variant) {
            0 -> {
                return if (i == 2) {
                    val view = inflater.inflate(R.layout.item_media_grid, viewGroup, false)
                    MediaViewHolder(this, view)
                } else {
                    val view = inflater.inflate(R.layout.item_date_header, viewGroup, false)
                    DateViewHolder(this, view)
                }
            }

            else -> {
                return if (i == 3) {
                    val view = inflater.inflate(R.layout.item_media_grid_p, viewGroup, false)
                    MediaItemViewHolder(this, view)
                } else {
                    val view = inflater.inflate(R.layout.item_date_header_p, viewGroup, false)
                    HeaderViewHolder(this, view)
                }
            }
        }
    }

    /**
     * Adds only media holders, as they come on screen, to visibleHolders.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        when (variant) {
            0 -> if (viewHolder is MediaViewHolder) visibleHolders.add(viewHolder)
            else -> if (viewHolder is MediaItemViewHolder) visibleHolders.add(viewHolder)
        }
    }

    /**
     * Removing on detach keeps visibleHolders limited to holders that are on screen.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        when (variant) {
            0 -> if (viewHolder is MediaViewHolder) visibleHolders.remove(viewHolder)
            else -> if (viewHolder is MediaItemViewHolder) visibleHolders.remove(viewHolder)
        }
    }

    /**
     * Removed here too, so a recycled holder never stays in the set. HashSet.remove of a missing
     * holder does nothing.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        when (variant) {
            0 -> (viewHolder as? MediaViewHolder)?.let { visibleHolders.remove(it) }
            else -> (viewHolder as? MediaItemViewHolder)?.let { visibleHolders.remove(it) }
        }
    }

    // The long-press handler that ItemLongClickHandler (kinds 1 and 3) reads (set as onDeleteRequest): a MediaListActionHandler or a MediaListCallbackHandler.
    @JvmField
    var longClickCallback: Any? = null
}
