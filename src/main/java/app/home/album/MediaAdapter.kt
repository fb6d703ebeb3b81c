/*
 * Feeds the home grid from a list of HomeItemBean rows: rows with mediaData become type 2
 * thumbnails and all other rows become type 1 date headers. setDataList swaps in the whole list
 * and redraws. onBindViewHolder reads each row back by position, loads thumbnails through Glide
 * and wires the selection click and long-click handlers. mode and selectedItems are read by each
 * MediaViewHolder when it refreshes its check state. holders tracks the media holders currently
 * bound: each is added on bind and removed on recycle.
 */
package app.home.album

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.logging.DelegateHolder
import app.dispatch3.DurationFormatter
import app.lock.listeners.SelectionClickListener
import app.logging.LoggerRegistry
import app.scope.DateLabelFormatter
import app.ui.grid.GridItemSource
import app.ui.grid.ItemSizeProvider
import app.secret.ItemLongClickHandler
import app.ui.action.ActionDispatcher
import app.util.ScreenUtils
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity
import home.HomeItemBean
import language.LanguageManager
import java.util.Calendar
import java.util.HashSet

class MediaAdapter(val context: HomeActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), GridItemSource, ItemSizeProvider {
    var clickListener: ActionDispatcher? = null
    /**
     * Set by the controller to the column count; getSpanSize divides by it, so it must stay above
     * zero.
     */
    var spanCount = 1
    @JvmField
    var items: ArrayList<HomeItemBean>? = null
    var mode = AlbumLoadState.NORMAL
    var selectedItems: HashSet<MediaData>? = null
    var onSelectionChanged: HomeCallback? = null
    var onItemClickListener: HomeCallback? = null
        // The long press (ItemLongClickHandler kind 2) reads it as longClickListener
        set(value) { field = value; longClickListener = value?.let { callback -> GotoCheckMediaListener { callback(it) } } }
    val requestOptions: RequestOptions
    val mediaWidth: Int
    val dateHeight: Int
    /**
     * A HashSet, so rebinding a holder that is already tracked adds no duplicate.
     */
    val holders = HashSet<MediaViewHolder>()
    // The names the selection log reads.
    val searchEditState: AlbumLoadState get() = mode
    val viewHolderSet: HashSet<MediaViewHolder> get() = holders

    init {
        // Screen width minus twice a dimension resource; e.g. 1080 px less 2 × 16 px gives 1048
        // px.
        mediaWidth = ScreenUtils.getScreenWidth(context) - context.resources.getDimension(2131167214).toInt() * 2
        dateHeight = context.resources.getDimension(2131166627).toInt()
        // Disk caching is off, so thumbnails come from the source file or Glide's memory cache.
        requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions
    }

    fun setDataList(list: List<HomeItemBean>) {
        // The cast throws ClassCastException for any List that is not an ArrayList; loadMediaList
        // passes a fresh ArrayList copy.
        val dataList = list as ArrayList<HomeItemBean>
        // Debug log; the message is built once and handed to every tree
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isEnabled()) {
                    message = "MediaDataManagerTT:: setDataList: dataList.size: ${dataList.size}"
                }
                tree.log(3, message, null)
            }
        }
        items = dataList
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Returns a pixel size rather than a span count: media rows get mediaWidth / spanCount, e.g.
     * 1048 / 2 = 524, and any other type gets the fixed date height.
     */
    override fun getSpanSize(viewType: Int): Int {
        return if (viewType == 2) {
            mediaWidth / spanCount
        } else  {
            dateHeight
        }
    }

    /**
     * Zero until the first setDataList call.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Null items, an out-of-range position and a row without mediaData all fall back to date
        // type 1.
        val item = items?.getOrNull(position)
        if (item != null && item.mediaData != null) {
            return 2
        } else {
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == 2) {
            val mediaHolder = holder as MediaViewHolder
            val adapterRef = mediaHolder.adapter
            val item = adapterRef.items?.getOrNull(position)
            mediaHolder.mediaData = item?.mediaData
            val context = mediaHolder.itemView.context
            val mediaData = mediaHolder.mediaData
            if (mediaData != null) {
                if (DelegateHolder.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && DelegateHolder.isEnabled()) {
                            message = "bindData: mediaData: $mediaData"
                        }
                        tree.log(3, message, null)
                    }
                }
                if (context != null) {
                    // The signature joins path and modify time, e.g. "/x.jpg_42", so a file edited
                    // at the same path gets a new cache key instead of a stale thumbnail.
                    Glide.with(context)
                        .load(mediaData.path)
                        .signature(ObjectKey(mediaData.path + "_" + mediaData.modifyTime))
                        .dontAnimate()
                        .apply(adapterRef.requestOptions)
                        .into(mediaHolder.thumbView)
                }
                val duration = mediaHolder.durationView
                // Only type 2 media show a formatted duration; for every other type the view is
                // hidden, so a recycled row does not keep an old value.
                if (mediaData.type == 2) {
                    duration.setVisibility(View.VISIBLE)
                    duration.setText(DurationFormatter.format(mediaData.duration))
                } else {
                    duration.setVisibility(View.GONE)
                }
                // Reapplies check mark, scale and name visibility for the current mode and
                // selection.
                mediaHolder.updateCheckState()
                B_2.E(mediaHolder.itemView, 0L, SelectionClickListener(adapterRef, mediaData, mediaHolder, item, 3))
                // The handler captures the position as of this bind.
                mediaHolder.itemView.setOnLongClickListener(ItemLongClickHandler(adapterRef, position, 2))
                mediaHolder.nameView.setText(mediaData.fileName)
                val collectVisibility = if (mediaData.isCollect) View.VISIBLE else View.GONE
                mediaHolder.collectIcon.setVisibility(collectVisibility)
            }
            holders.add(holder)
        } else {
            val dateHolder = holder as DateViewHolder
            val adapterRef = dateHolder.adapter
            val item = adapterRef.items?.getOrNull(position)
            if (item != null) {
                val calendar = Calendar.getInstance()
                // Calls Calendar.set(year, month, day), which reads the month in Calendar's
                // zero-based form and keeps the current time of day.
                calendar[item.year, item.month] = item.day
                val language = LanguageManager.resolveSelectedLanguage()
                // Formatted with the locale of the language that LanguageManager resolves as
                // selected.
                val text = DateLabelFormatter.getRelativeDateText(calendar, adapterRef.context, language.locale)
                dateHolder.dateView.setText(text)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            val view = inflater.inflate(2131558770, parent, false)
            MediaViewHolder(this, view)
        } else {
            val view = inflater.inflate(2131558771, parent, false)
            DateViewHolder(this, view)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is MediaViewHolder) {
            val mediaHolder = holder
            val context = mediaHolder.itemView.context
            if (context != null) {
                // Clearing the request stops a pending load from landing in the recycled ImageView
                // and releases its resource.
                Glide.with(context)
                    .clear(mediaHolder.thumbView)
            }
            holders.remove(holder)
        }
    }

    // The long-press listener that ItemLongClickHandler (kind 2) reads.
    @JvmField
    var longClickListener: GotoCheckMediaListener? = null
}
