/*
 * Feeds a RecyclerView with one header row followed by date rows and media cells taken from a list
 * of HomeItemBean. setData inserts the header and triggers a full refresh, and getItemViewType
 * turns each item into type 1 (header), 3 (media) or 2 (date); onCreateViewHolder and
 * onBindViewHolder switch on the same three codes. Media cells load thumbnails with Glide and read
 * mode and selectedItems through refreshState, so cells show a change to either only after a
 * rebind. boundHolders2 tracks media holders between bind and recycle.
 */
package app.secret

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scope.DateLabelFormatter
import app.core.format.DurationFormatter
import language.LanguageManager
import app.core.logging.DelegateHolder
import app.media.action.MediaListLog as ItemListLogMessage
import home.HomeItemBean
import app.lock.listeners.SelectionClickListener
import app.secret.listeners.SecretPageMode
import androidx.recyclerview.widget.ItemTouchHelper as ItemHandler
import app.ui.grid.GridItemSource
import app.ui.grid.ItemSizeProvider
import app.util.ScreenUtils
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.secret.ui.SecretActivity
import java.util.Calendar

class SecretMediaAdapter(context: SecretActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemSizeProvider, GridItemSource {
    var onItemClickListener: ((Any?, Any?) -> Any?)? = null
    var onStartSelect: SecretCallback? = null
    var onTabSelected: SecretCallback? = null
    var onSelectionChanged: SecretCallback? = null
    var touchHelper: ItemHandler? = null
    var mode = SecretPageMode.NORMAL
    @JvmField
    var items: ArrayList<HomeItemBean>? = null
    /**
     * Selection set checked by MediaViewHolder.refreshState; null is treated as nothing selected.
     */
    var selectedItems: HashSet<MediaData>? = null
    var spanCount = 1

    /**
     * Screen width minus the d17 dimension on each side, in pixels; for example, a 1080 px screen
     * with d17 at 40 px gives 1000.
     */
    val contentWidth: Int = ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.d17).toInt() * 2
    val smallSize: Int = context.resources.getDimension(R.dimen.d4).toInt()
    val headerHeight: Int = context.resources.getDimension(R.dimen.d15).toInt()
    val boundHolders2 = HashSet<RecyclerView.ViewHolder>()
    /**
     * Thumbnails are never written to Glide's disk cache; only the memory cache applies.
     */
    val glideOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions

    /**
     * The given list is modified in place, with a header item inserted at index 0, and stored
     * without a copy; passing the same list again inserts another header.
     */
    fun setData(items: ArrayList<HomeItemBean>) {
        DelegateHolder.logger.logDebug(ItemListLogMessage(2, items))
        val first = HomeItemBean()
        first.isHeader = true
        items.add(0, first)
        this.items = items
        notifyDataSetChanged()
    }

    override fun getSpanSize(position: Int): Int {
        return when (position) {
            1 -> headerHeight
            3 -> contentWidth / spanCount
            else -> smallSize
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position yields a null item and falls through to type 2.
        val item = items?.let { it.getOrNull(position) }
        return when {
            item?.isHeader == true -> 1
            item?.mediaData != null -> 3
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            3 -> {
                val mediaHolder = holder as? MediaViewHolder ?: return
                val adapter = mediaHolder.adapter
                val data = adapter.items?.let { it.getOrNull(position) }
                mediaHolder.media = data?.mediaData
                val context = mediaHolder.itemView.context
                val media = mediaHolder.media
                if (media != null) {
                    if (DelegateHolder.logger.isLoggable()) {
                        var message: String? = null
                        for (logger in DelegateHolder.loggers) {
                            if (message == null && logger.isLoggable()) {
                                message = "bindData: mediaData: $media"
                            }
                            logger.log(3, message, null)
                        }
                    }
                    if (context != null) {
                        // The cache key combines path and modify time, so a file changed at the
                        // same path gets a fresh thumbnail instead of a cached one.
                        val glideRequest = Glide.with(context).load(media.path).signature(ObjectKey(media.path + "_" + media.modifyTime))
                        glideRequest.dontAnimate().apply(adapter.glideOptions).into(mediaHolder.thumbnail)
                    }
                    val duration = mediaHolder.durationText
                    // Only media of type 2 show a duration; the label is hidden otherwise so a
                    // recycled cell does not keep an old value.
                    if (media.type == 2) {
                        duration.visibility = View.VISIBLE
                        duration.text = DurationFormatter.format(media.duration)
                    } else {
                        duration.visibility = View.GONE
                    }
                    mediaHolder.refreshState()
                    val itemView = mediaHolder.itemView
                    B_2.E(itemView, 0L, SelectionClickListener(adapter, media, mediaHolder, data, 1))
                    // The position is captured at bind time, so the handler keeps that index until
                    // the cell is bound again.
                    mediaHolder.itemView.setOnLongClickListener(ItemLongClickHandler(adapter, position, 0))
                    mediaHolder.nameText.text = media.fileName
                    mediaHolder.collectIcon.visibility = if (media.isCollect) View.VISIBLE else View.GONE
                }
                // Kept until onViewRecycled removes it, so the set holds only media cells
                // currently bound.
                boundHolders2.add(holder)
            }
            1 -> {
                val optionHolder = holder as? OptionViewHolder
                // The header only mirrors whether the adapter is in EDIT mode.
                optionHolder?.controls?.let { it.isEditMode = mode == SecretPageMode.EDIT }
            }
            else -> {
                val dateHolder = holder as? DateViewHolder ?: return
                val item = dateHolder.adapter.items?.let { it.getOrNull(position) }
                if (item != null) {
                    val calendar = Calendar.getInstance()
                    // Calendar's month field is zero-based, so item.month is read that way; the
                    // time of day stays at the current time.
                    calendar[item.year, item.month] = item.day
                    // The label is formatted in the locale of the language chosen in
                    // LanguageManager, which need not be the device locale.
                    val dateText = DateLabelFormatter.getRelativeDateText(calendar, dateHolder.itemView.context, LanguageManager.resolveSelectedLanguage().locale)
                    dateHolder.dateText.text = dateText
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.view_holder_option, parent, false)
                OptionViewHolder(this, view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.view_holder_all_media, parent, false)
                MediaViewHolder(this, view)
            }
            else -> {
                val view = inflater.inflate(R.layout.view_holder_date, parent, false)
                DateViewHolder(this, view)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val mediaHolder = holder as? MediaViewHolder ?: return
        val context = mediaHolder.itemView.context
        if (context != null) {
            // Clearing cancels any pending load and releases the image so a reused cell never
            // shows the previous thumbnail.
            Glide.with(context).clear(mediaHolder.thumbnail)
        }
        boundHolders2.remove(holder)
    }

    // The long-press callback that ItemLongClickHandler (kind 0) reads.
    @JvmField
    var longClickCallback: ItemLongClickCallback? = null
}
