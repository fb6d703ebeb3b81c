/*
 * Backs three RecyclerView lists with one ListAdapter whose mode is fixed by the constructor: 0
 * shows collage ratio items for CollageActivity, 1 shows ImageBean images, and 2 shows filter
 * previews for ImageEditActivity. The shared fields change meaning per mode: selectedItem is read
 * as an ImageBean in mode 1 and as a Bitmap in mode 2, and selectedRatio holds a CollageItem, a
 * Glide RequestOptions or an AdjustValues. Holders on screen are kept in holders so selection
 * changes can restyle them without rebinding; they join on attach in modes 0 and 1, on bind in
 * mode 2, and leave on recycle.
 */
package app.collage

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionCallback
import app.action2.ClickDispatcher
import app.collage3.CollageItem
import app.core.base.BaseActivity
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.media.ImageBean
import app.core.media.ImageItemHolder
import app.core.media.ImageViewHolder
import app.core.media.ResultCallback
import app.filter.ui.AdjustValues
import app.filter.ui.FilterItemHolder
import com.brinelin.image.ImageEditActivity
import com.google.android.gms.internal.play_billing.B_2
import com.callevex.collage.CollageActivity
import functions.Callback
import app.core.logging.EventLogger
import app.core.log.LogTree

class CollageAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * The constructors assign only 0, 1 and 2, and every override treats any value other than 0 or
     * 1 as the filter list.
     */
    val mode: Int
    val activity: BaseActivity
    val callback: Callback?

    constructor(activity: BaseActivity, callback: ResultCallback?) : super(FilterItemDiffCallback(6)) {
        this.mode = 1
        this.activity = activity
        this.callback = callback
        // Only mode 1 sets selectedRatio here. It holds a RequestOptions, not a CollageItem, and is passed
        // into each image request when binding.
        selectedRatio = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions
    }

    constructor(activity: ImageEditActivity, callback: ActionCallback?) : super(FilterItemDiffCallback(11)) {
        this.mode = 2
        this.activity = activity
        this.callback = callback
    }

    constructor(activity: CollageActivity, callback: ActionCallback?) : super(FilterItemDiffCallback(3)) {
        this.mode = 0
        this.activity = activity
        this.callback = callback
    }

    var selectedItem: Any? = null
    var selectedRatio: Any? = null
    /**
     * A HashSet keeps each holder once; the three setters cast every member to their own holder
     * type, so each may only be called in its matching mode.
     */
    val holders = HashSet<Any>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val ratioHolder = holder as RatioViewHolder
                val item = getItem(position) as CollageItem
                ratioHolder.selectedRatio = item
                val layoutParams = ratioHolder.itemView.getLayoutParams()
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                // Holders are reused, so the end margin is set on every bind: the last item gets
                // the dimension resource as trailing space and every other item is reset to 0.
                marginParams?.setMarginEnd(if (position == ratioHolder.adapter.getItemCount() - 1) {
                    (ratioHolder.adapter.activity as CollageActivity).resources.getDimension(2131166071).toInt()
                } else {
                    0
                })
                ratioHolder.itemView.setLayoutParams(layoutParams)
                ratioHolder.icon.setImageResource(item.id)
                ratioHolder.label.setText(item.name)
                ratioHolder.refreshSelection()
            }
            1 -> {
                if (holder is ImageItemHolder) {
                    val ImageItemHolder = holder
                    val item = getItem(position) as ImageBean
                    ImageItemHolder.item = item
                    val bindingAdapter = ImageItemHolder.adapter
                    // In mode 1, selectedRatio is the no-disk-cache RequestOptions set in the
                    // constructor, applied to each load into the holder's image view.
                    Glide.with(bindingAdapter.activity).load(item.path).apply(bindingAdapter.selectedRatio as RequestOptions).into(ImageItemHolder.imageView)
                    // Visibility 0 is VISIBLE and 8 is GONE; the overlay shows only when this bean
                    // equals the adapter's selectedItem.
                    ImageItemHolder.selectionView.setVisibility(if ((bindingAdapter.selectedItem as ImageBean?) == ImageItemHolder.item) 0 else 8)
                } else if (holder is ImageViewHolder) {
                    val ImageViewHolder = holder
                    val item = getItem(position) as ImageBean
                    ImageViewHolder.item = item
                }
            }
            else -> {
                val filterHolder = holder as FilterItemHolder
                // Filter holders join the set here rather than on attach; rebinding the same
                // holder adds nothing new.
                holders.add(filterHolder)
                val item = getItem(position) as AdjustValues
                filterHolder.item = item
                val adapter = filterHolder.adapter
                when (position) {
                    adapter.getItemCount() - 1 -> {
                        val layoutParams = filterHolder.itemView.getLayoutParams()
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            val marginParams = layoutParams
                            marginParams.setMarginEnd((adapter.activity as ImageEditActivity).resources.getDimension(2131167158).toInt())
                        }
                        filterHolder.itemView.setLayoutParams(layoutParams)
                    }
                    else -> {
                        val layoutParams = filterHolder.itemView.getLayoutParams()
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(0)
                        filterHolder.itemView.setLayoutParams(layoutParams)
                    }
                }
                val image = adapter.selectedItem as Bitmap?
                val thumbnail = filterHolder.thumbnail
                thumbnail.setImageBitmap(image)
                // Maps matrixPosition to a blend factor: -1 gives 0, 0 gives 0.5, and 1 gives 1.
                val scale = (item.matrixPosition + 1.0f) / 2
                val source = item.colorMatrix
                // reset() turns the matrix into the identity first, so each bind blends from
                // scratch instead of compounding the previous bind's values.
                source.reset()
                val filterValues = item.sourceMatrix.array
                val values = source.array
                val count = filterValues.size
                // Each entry is replaced with EventLogger.interpolate applied to the source entry,
                // the identity entry and the blend factor; count comes from the source array,
                // which for a ColorMatrix has 20 entries.
                for (index in 0 until count) {
                    val current = values[index]
                    values[index] = EventLogger.interpolate(filterValues[index], current, scale, current)
                }
                thumbnail.setColorFilter(ColorMatrixColorFilter(source))
                val strength = item.pageIndex
                val label = item.labelRes
                val title = filterHolder.titleView
                // A pageIndex of -1 shows the label resource as is; any other value goes to
                // String.format with the label's text as template, so a value of 30 fills that
                // template's placeholder.
                when (strength) {
                    -1 -> title.setText(label)
                    else -> {
                        val template = title.context.getResources().getString(label)
                        title.setText(String.format(template, strength))
                    }
                }
                filterHolder.refreshState()
            }
        }
    }

    /**
     * Change is detected by the beans' position fields, so different beans at the same position,
     * or two nulls, count as no change; otherwise every tracked ImageItemHolder re-evaluates its
     * overlay by equality with the new selection.
     */
    fun setSelectedItem(item: ImageBean?) {
        val currentItem = selectedItem as ImageBean?
        val currentIndex = currentItem?.position
        val newIndex = item?.position
        if (currentIndex != newIndex) {
            selectedItem = item
            holders.forEach { holder ->
                val imageHolder = holder as ImageItemHolder
                imageHolder.selectionView.setVisibility(
                    if ((imageHolder.adapter.selectedItem as ImageBean?) == imageHolder.item) 0 else 8
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                // onCreateViewHolder ratio item
                val itemView = LayoutInflater.from(parent.context).inflate(2131558471, parent, false)
                RatioViewHolder(this, itemView)
            }
            1 -> {
                // ImageViewHolder if viewType == 1, ImageItemHolder otherwise
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null && LogTree.isLoggable()) {
                            message = EventLogger.formatMessage(viewType, "onCreateViewHolder: viewType: ")
                        }
                        logger.logMessage(3, message, null)
                    }
                }
                // viewType comes from getItemViewType, which in mode 1 is the bean's type: 1
                // builds an ImageViewHolder with a ClickDispatcher of kind 9 attached through
                // B_2.E, and any other value builds an ImageItemHolder.
                when (viewType) {
                    1 -> {
                        val itemView = LayoutInflater.from(parent.context).inflate(2131558460, parent, false)
                        val imageViewHolder = ImageViewHolder(itemView)
                        B_2.E(itemView, 0L, ClickDispatcher(imageViewHolder, 9, this))
                        imageViewHolder
                    }
                    else -> {
                        val itemView = LayoutInflater.from(parent.context).inflate(2131558458, parent, false)
                        ImageItemHolder(this, itemView)
                    }
                }
            }
            else -> {
                // filter layout
                val itemView = LayoutInflater.from(parent.context).inflate(2131558513, parent, false)
                FilterItemHolder(this, itemView)
            }
        }
    }

    /**
     * Compared with equals, so setting the current ratio again does nothing; otherwise every
     * tracked RatioViewHolder recomputes its alpha against the new selection.
     */
    fun setSelectedRatio(ratio: CollageItem?) {
        val currentRatio = selectedRatio as CollageItem?
        if (currentRatio != ratio) {
            selectedRatio = ratio
            holders.forEach { holder ->
                (holder as RatioViewHolder).refreshSelection()
            }
        }
    }

    /**
     * Unlike the other setters this has no equality check, so every tracked FilterItemHolder
     * refreshes on each call; the AdjustValues is kept in selectedRatio.
     */
    fun applyFilter(filter: AdjustValues?) {
        selectedRatio = filter
        holders.forEach { holder ->
            (holder as FilterItemHolder).refreshState()
        }
    }

    /**
     * Only mode 1 has more than one view type; modes 0 and 2 use the base adapter's default.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                val item = getItem(position) as ImageBean
                item.type
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Recycled holders leave the set so later selection changes skip views that now show other
     * items or none; in mode 1 only ImageItemHolder instances were ever added.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                super.onViewRecycled(holder as RatioViewHolder)
                holders.remove(holder)
            }
            1 -> {
                super.onViewRecycled(holder)
                if (holder is ImageItemHolder) {
                    holders.remove(holder)
                }
            }
            else -> {
                super.onViewRecycled(holder as FilterItemHolder)
                holders.remove(holder)
            }
        }
    }

    /**
     * Mode 2 adds nothing here because onBindViewHolder already adds filter holders.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                super.onViewAttachedToWindow(holder as RatioViewHolder)
                holders.add(holder)
            }
            1 -> {
                super.onViewAttachedToWindow(holder)
                if (holder is ImageItemHolder) {
                    holders.add(holder)
                }
            }
            else -> {
                super.onViewAttachedToWindow(holder)
            }
        }
    }

    // the edit panels hand their lists over here
    /** Shows items (ratios, images or filters); null clears the list. */
    fun setItems(items: List<Any>?) = submitList(items)
}
