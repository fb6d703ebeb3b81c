/*
 * Shows recommended wallpapers in a RecyclerView using ListAdapter diffing. setItems wraps each
 * RecommendItem in a SelectionEntry whose flag is false and submits the list. onCreateViewHolder
 * inflates a ProfileHeaderBinding for a normal row, and onBindViewHolder passes the entry and its
 * item to WallpaperViewHolder.bind. Holders reach back into this adapter for the click callbacks,
 * the item width and the shared Glide options. attachedHolders tracks each wallpaper holder from
 * window attachment until it is recycled.
 */
package app.wallpaper.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameBinding2
import app.binding2.ProfileHeaderBinding
import app.collage.FilterItemDiffCallback
import ads.AdTypeResolver
import ads.InterstitialManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brisafen.home.ui.activity.HomeActivity
import recommend.RecommendItem

class WallpaperAdapter(
  context: HomeActivity,
  val itemWidth: Int,
  val onItemClick: (View, RecommendItem) -> Unit,
  val onRetry: (RecommendItem) -> Unit,
  val onDownload: (RecommendItem) -> Unit,
  val onApply: (RecommendItem) -> Unit,
) :
  ListAdapter<SelectionEntry, RecyclerView.ViewHolder>(
    FilterItemDiffCallback(13) as androidx.recyclerview.widget.DiffUtil.ItemCallback<SelectionEntry>
  ) {

  val TYPE_NORMAL = 1

  /**
   * The JVM setter is renamed because the default setter setItems(ArrayList) would have the same
   * erased signature as the setItems function below, and the two would clash.
   */
  @set:JvmName("setEntries")
  var items: ArrayList<SelectionEntry>? = null
  /**
   * A holder is added when it is attached and removed only when it is recycled, so a holder that
   * is detached but not yet recycled stays in the set.
   */
  val attachedHolders: HashSet<WallpaperViewHolder> = HashSet<WallpaperViewHolder>()
  /**
   * Shared by every holder's Glide request: center crop with automatic disk caching.
   */
  val requestOptions = RequestOptions()
    .centerCrop()
    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

  fun setItems(newItems: ArrayList<RecommendItem>?) {
    // A null list submits an empty list and returns, leaving items as it was.
    if (newItems == null) {
      this.submitList(ArrayList<SelectionEntry>())
      return
    }
    val entries = ArrayList<SelectionEntry>(newItems.size)
    newItems.forEach { entries.add(SelectionEntry(it, false)) }
    this.items = entries
    this.submitList(entries)
  }

  override fun getItemViewType(position: Int): Int {
    return TYPE_NORMAL
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = this.getItem(position)
    // A row whose entry has no item is left unbound, and only WallpaperViewHolder rows are bound.
    item.item?.let {
      if (holder is WallpaperViewHolder) {
        holder.bind(item, it, position)
      }
    }
    if (holder is AdViewHolder) {

    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == TYPE_NORMAL) {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = ProfileHeaderBinding.inflate(layoutInflater, parent, false)
      return WallpaperViewHolder(this, binding)
    } else {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = FrameBinding2.inflate(layoutInflater, parent, false)
      val adViewHolder = AdViewHolder(binding.root)
      // 2131558758: native ad layout resource id
      InterstitialManager.showNativeAd(
        AdTypeResolver.cache.adUnitIdSeven,
        binding.frameLayout,
        2131558758,
        null
      )
      return adViewHolder
    }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    if (holder is WallpaperViewHolder) {
      this.attachedHolders.add(holder)
    }
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    if (holder is WallpaperViewHolder) {
      this.attachedHolders.remove(holder)
    }
  }

}
