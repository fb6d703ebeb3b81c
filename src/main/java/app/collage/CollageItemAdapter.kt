/*
 * Drives six option lists with one RecyclerView adapter class. The constructor used fixes type,
 * and type decides the row layout inflated, the holder class created and how each item is bound.
 * Types 0 to 5 hold collage borders, collage layouts, Int drawable resources, collage backgrounds,
 * edit items and help items. Holders enter holders while on screen (type 5 ones already at bind)
 * and leave it when recycled. The set* methods can then store a new selected value and refresh
 * just those rows instead of rebinding the list. New lists arrive through submitList and are
 * diffed by FilterItemDiffCallback.
 */
package app.collage

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionDispatcher
import app.action.LogMessage
import app.choose.ui.ChooseHolder
import app.collage3.BorderType
import app.collage3.CollageBackground
import app.collage3.CollageBorder
import app.collage3.CollageLayout
import app.core.base.BaseActivity
import app.core.logging.DelegateHolder
import app.core.media.BackgroundViewHolder
import app.core.media.BackgroundClickListener
import app.core.media.ImageOptionHolder
import app.observers.LazyMessage
import com.brinelin.image.ImageEditActivity
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.feedback.HelperActivity
import com.callevex.collage.CollageActivity
import crop.CropCallback
import crop.EditItem
import crop.RatioViewHolder
import help.HelpItem
import logger.LoggerRegistry

class CollageItemAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
  /**
   * Declared as BaseActivity, but each bind branch casts it back to the concrete activity its
   * constructor took (CollageActivity, ImageEditActivity or HelperActivity), so a type must only
   * be built through its matching constructor.
   */
  @JvmField
  val activity: BaseActivity
  /**
   * Holds whatever the constructor was given: a dispatcher or listener for types 0 to 4, or a
   * Glide RequestOptions for type 5. In this class only the type 5 bind reads it, and it casts it
   * to RequestOptions.
   */
  @JvmField
  val requestOptions: Any?
  @JvmField
  val holders = HashSet<Any>()
  /**
   * The list's current choice, or null. Rows compare it with their own item by equality, except
   * layout rows, which compare ids.
   */
  @JvmField
  var selected: Any? = null
  /**
   * Set once by the constructor and read by every override. Kotlin picks the most specific
   * overload, so a CollageActivity with an ActionDispatcher gives type 0; type 2 is reached only
   * when the activity's static type is not CollageActivity.
   */
  @JvmField
  val type: Int

  /**
   * Border list, type 0.
   */
  constructor(activity: CollageActivity, requestOptions: ActionDispatcher): super(FilterItemDiffCallback(0)) {
    type = 0
    this.activity = activity
    this.requestOptions = requestOptions
  }

  /**
   * Layout list, type 1; the Byte argument only makes this signature differ from the type 0 one.
   */
  constructor(activity: CollageActivity, requestOptions: ActionDispatcher, flag: Byte)
          : super(FilterItemDiffCallback(2)) {
    type = 1
    this.activity = activity
    this.requestOptions = requestOptions
  }

  /**
   * Background list, type 3.
   */
  constructor(activity: CollageActivity, requestOptions: BackgroundClickListener): super(FilterItemDiffCallback(7)) {
    type = 3
    this.activity = activity
    this.requestOptions = requestOptions
  }

  /**
   * Help list, type 5. DiskCacheStrategy.NONE makes Glide skip its disk cache for every image this
   * adapter loads.
   */
  constructor(activity: HelperActivity): super(FilterItemDiffCallback(12)) {
    type = 5
    val options = RequestOptions()
    requestOptions = options.diskCacheStrategy(DiskCacheStrategy.NONE)
    this.activity = activity
  }

  /**
   * Edit item list, type 4.
   */
  constructor(activity: ImageEditActivity, requestOptions: CropCallback) : super(FilterItemDiffCallback(10)) {
    type = 4
    this.activity = activity
    this.requestOptions = requestOptions
  }

  /**
   * Int resource list, type 2.
   */
  constructor(activity: BaseActivity, requestOptions: ActionDispatcher)
          : super(FilterItemDiffCallback(5)) {
    type = 2
    this.activity = activity
    this.requestOptions = requestOptions
  }

  /**
   * Casts holder and item to the classes of the current type, so a list holding items of another
   * class throws ClassCastException.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (type) {
      0 -> {
        val holder: FilterItemViewHolder = holder as FilterItemViewHolder
        val border = getItem(position) as CollageBorder
        holder.item = border

        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
          val collageItemAdapter = holder.adapter
          // The 0 branch matters because recycled views keep their old margin: a row that was last
          // and is reused elsewhere would keep the end gap. With 5 items, position 4 gets the
          // dimension and positions 0 to 3 get 0.
          val spacing = if (position == collageItemAdapter.itemCount - 1) {
            val activity = collageItemAdapter.activity as CollageActivity
            activity.resources.getDimension(2131167325)
          } else {
            0f
          }
          layoutParams.marginEnd = spacing.toInt()
        }
        // Re-assigning the params makes the view request a new layout, so the margin change takes
        // effect.
        holder.itemView.layoutParams = layoutParams

        when (border.type) {
          BorderType.SELECT, BorderType.NOTHING -> {
            // The background is cleared because a recycled view may still carry a COLOR row's
            // fill.
            holder.imageView.background = null
            holder.imageView.setImageResource(border.previewResId)
          }
          BorderType.COLOR -> {
            // The drawable is cleared so an image from an earlier bind doesn't cover the colour.
            holder.imageView.setImageDrawable(null)
            holder.imageView.setBackgroundColor(border.color.toInt())
          }
          else -> {}
        }

        holder.updateViews()
      }
      1 -> {
        val holder: LayoutHolder = holder as LayoutHolder
        val layout = getItem(position) as CollageLayout
        holder.layout = layout

        // Apply margin
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
          val baseActivity = holder.adapter.activity as CollageActivity
          // Positions 0 and 1 both get the start margin; every other position gets 0, which drops
          // a margin a recycled view still had.
          val margin = if (position == 0 || position == 1) {
            baseActivity.resources.getDimension(2131167380).toInt()
          } else {
            0
          }
          layoutParams.marginStart = margin
        }
        holder.itemView.layoutParams = layoutParams

        // Update collage layout preview with a copy of the item's layout
        val layoutCopy = layout.copy()
        val previewView = holder.preview
        DelegateHolder.debug(LazyMessage(layoutCopy, true, 1))
        previewView.collage = layoutCopy
        // Laid out with the view's current size, which is 0 on a view not yet laid out;
        // requestLayout then asks for a layout pass.
        previewView.layoutCollage(previewView.width, previewView.height, previewView.collage)
        previewView.requestLayout()

        // Sets badge, label and selection colours for the row from adapter.selected.
        holder.refreshChooseState()
      }
      2 -> {
        val holder: ImageOptionHolder = holder as ImageOptionHolder
        // The Int item is both the drawable resource and colorTag, the key matched against
        // selected.
        val item = getItem(position) as Int
        holder.colorTag = item

        // Apply margin if it's the last item
        val adapter = holder.adapter
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
          layoutParams.marginEnd = if (position == adapter.itemCount - 1) {
            adapter.activity.resources.getDimension(2131167158).toInt()
          } else {
            0
          }
        }
        holder.itemView.layoutParams = layoutParams

        holder.imageView.setImageResource(item)
        // Labels count from 1: position 0 shows G1 and position 4 shows G5.
        holder.labelView.text = String.format("G%d", position + 1)
        holder.selectionView.visibility = if (adapter.selected == holder.colorTag) View.VISIBLE else View.GONE
      }
      3 -> {
        val holder: BackgroundViewHolder = holder as BackgroundViewHolder
        val item = getItem(position) as CollageBackground
        holder.item = item

        // Apply margin if it's the last item
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
          layoutParams.marginEnd = if (position == holder.adapter.itemCount - 1) {
            val activity = holder.adapter.activity as CollageActivity
            activity.resources.getDimension(2131167214).toInt()
          } else {
            0
          }
        }
        holder.itemView.layoutParams = layoutParams

        holder.thumbnail.setImageResource(item.previewResId)
        holder.titleView.text = item.textStr
        // setFrame calls updateSelection again on attached rows after selected changes.
        holder.updateSelection()
      }
      4 -> {
        val holder: RatioViewHolder = holder as RatioViewHolder
        val item = getItem(position) as EditItem
        holder.item = item

        // Apply the end margin only to the last item
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
          layoutParams.marginEnd = if (position == holder.adapter.itemCount - 1) {
            (holder.adapter.activity as ImageEditActivity).resources.getDimension(2131167380).toInt()
          } else {
            0
          }
        }
        holder.itemView.layoutParams = layoutParams

        holder.thumb.setImageResource(item.iconRes)
        // setEffect calls updateTint again on attached rows after selected changes.
        holder.updateTint()
      }
      else -> {
        val holder: ChooseHolder = holder as ChooseHolder
        // Type 5 rows join holders here at bind, as onViewAttachedToWindow has no case for type 5;
        // the HashSet ignores repeat adds when a row is bound again.
        holders.add(holder)
        val item = getItem(position) as HelpItem
        holder.item = item

        val adapter = holder.adapter
        val activity = adapter.activity as HelperActivity
        val requestOptions = adapter.requestOptions as RequestOptions

        // requestOptions holds the RequestOptions built with the disk cache strategy in the
        // HelperActivity constructor.
        Glide.with(activity).load(item.image).apply(requestOptions).into(holder.iconView)

        B_2.I(holder.nameView, item.title)
        B_2.I(holder.textView1, item.content)

        // details may be null. The four text views take the entries at indices 0 to 3 through
        // getOrNull.
        B_2.I(holder.textView2, item.details?.let { it.getOrNull(0) })
        B_2.I(holder.textView3, item.details?.let { it.getOrNull(1) })
        B_2.I(holder.textView4, item.details?.let { it.getOrNull(2) })
        B_2.I(holder.textView5, item.details?.let { it.getOrNull(3) })

        // Lets links in textView1 respond to taps.
        holder.textView1.movementMethod = LinkMovementMethod.getInstance()
        holder.textView1.autoLinkMask = Linkify.WEB_URLS

        // The chosen state comes from equality with selected; the item is never null here, so with
        // selected null no row is chosen.
        val isSelected = item == adapter.selected
        holder.setChosen(isSelected)
      }
    }
  }

  /**
   * viewType is not read. Every row of one adapter gets the same layout and holder class, chosen
   * by type, and each holder keeps a reference to this adapter.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    lateinit  var view: View
    return when (type) {
      1 -> {
        view = LayoutInflater.from(parent.context).inflate(2131558468, parent, false)
        LayoutHolder(this, view)
      }
      0 -> {
        view = LayoutInflater.from(parent.context).inflate(2131558463, parent, false)
        FilterItemViewHolder(this, view)
      }
      3 -> {
        view = LayoutInflater.from(parent.context).inflate(2131558461, parent, false)
        BackgroundViewHolder(this, view)
      }
      2 -> {
        view = LayoutInflater.from(parent.context).inflate(2131558456, parent, false)
        ImageOptionHolder(this, view)
      }
      4 -> {
        view = LayoutInflater.from(parent.context).inflate(2131558511, parent, false)
        RatioViewHolder(this, view)
      }
      else -> {
        view = LayoutInflater.from(parent.context).inflate(2131558553, parent, false)
        ChooseHolder(this, view)
      }
    }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // Attached holders are collected so the set* methods can refresh visible rows in place. A
    // holder stays in the set until it is recycled, not just until it is detached.
    when(type) {
      0 -> {
        val holder = holder as FilterItemViewHolder
        holders.add(holder)
      }
      1 -> {
        val holder = holder as LayoutHolder
        holders.add(holder)
      }
      2 -> {
        val holder = holder as ImageOptionHolder
        holders.add(holder)
      }
      3 -> {
        val holder = holder as BackgroundViewHolder
        holders.add(holder)
      }
      4 -> {
        val holder = holder as RatioViewHolder
        holders.add(holder)
      }
    }
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    // Recycled holders leave the set, so later selection refreshes skip them until they are
    // attached again.
    when(type) {
      0 -> {
        val holder = holder as FilterItemViewHolder
        holders.remove(holder)
      }
      1 -> {
        val holder = holder as LayoutHolder
        holders.remove(holder)
      }
      2 -> {
        val holder = holder as ImageOptionHolder
        holders.remove(holder)
      }
      3 -> {
        val holder = holder as BackgroundViewHolder
        holders.remove(holder)
      }
      4 -> {
        val holder = holder as RatioViewHolder
        holders.remove(holder)
      }
      else -> {
        val holder = holder as ChooseHolder
        holders.remove(holder)
      }
    }
  }

  /**
   * Only valid on a type 0 adapter, because every entry of holders is cast to
   * FilterItemViewHolder. Unlike setEffect and setSelectedIndex, it refreshes rows even when the
   * border is unchanged.
   */
  fun setBorder(border: CollageBorder?) {
    // The debug message is built once and handed to every registered tree
    if (DelegateHolder.isLoggable()) {
      var message: String? = null
      for (tree in LoggerRegistry.trees) {
        if (message == null && DelegateHolder.isLoggable()) {
          message = "setChooseBorder: this.chooseBorder: $border"
        }
        tree.log(3, message, null)
      }
    }
    selected = border
    for (holder in holders) {
      val holder = holder as FilterItemViewHolder
      holder.updateViews()
    }
  }

  /**
   * For a type 3 adapter; it logs through DelegateHolder.debug, then refreshes every attached row
   * without checking whether the frame changed.
   */
  fun setFrame(frame: CollageBackground?) {
    DelegateHolder.debug(LogMessage(5, frame))
    selected = frame
    for (holder in holders) {
      val holder = holder as BackgroundViewHolder
      holder.updateSelection()
    }
  }

  /**
   * For a type 1 adapter. Each row then compares its layout's id with the new layout's id, so a
   * different object with the same id also counts as chosen.
   */
  fun setLayout(layout: CollageLayout?) {
    selected = layout
    for (holder in holders) {
      val holder = holder as LayoutHolder
      holder.refreshChooseState()
    }
  }

  /**
   * For a type 4 adapter; an equal item leaves selected and the rows untouched.
   */
  fun setEffect(cTEditItem: EditItem?) {
    val selectedItem = this.selected
    if (selectedItem != cTEditItem) {
      this.selected = cTEditItem
      for (holder in holders) {
        val holder = holder as RatioViewHolder
        holder.updateTint()
      }
    }
  }

  /**
   * For a type 2 adapter. The value is matched against each row's colorTag, which is the item's
   * Int value, not its position. Passing one item's value shows that row's selectionView and hides
   * it on all other attached rows.
   */
  fun setSelectedIndex(selectedIndex: Int?) {
    if (selected != selectedIndex) {
      selected = selectedIndex
      for (holder in holders) {
        val holder = holder as ImageOptionHolder
        holder.selectionView.visibility =
          if (holder.adapter.selected == holder.colorTag) View.VISIBLE else View.GONE
      }
    }
  }

  /** Shows items (the panels' list of config choices); null clears the list. */
  fun setItems(items: List<Any>?) = submitList(items)

  // The layout panel's list after the photo count changed
  fun setLayouts(layouts: List<CollageLayout>?) = setItems(layouts)
}
