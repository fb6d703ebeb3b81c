/*
 * Binds one wallpaper row. bind stores the entry, item and position, then sets the follower count
 * and description and loads the image with the adapter's shared Glide options. It also refreshes
 * the download status views, sizes the row from the item's aspect ratio and sets the video tag
 * icon. The click listeners are set up once in init and read itemData when clicked, so they follow
 * each rebind.
 */
package app.wallpaper.list

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileHeaderBinding
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.B_2
import media.ResultStatus as DownloadState
import recommend.RecommendItem

class WallpaperViewHolder(
  val adapter: WallpaperAdapter,
  val binding: ProfileHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

  var item: SelectionEntry? = null
  var itemData: RecommendItem? = null
  var bindPosition: Int = 0

  /**
   * A root click opens the item (action 0), iconOne downloads or applies (action 1), and iconFive,
   * which is shown only on failure, retries (action 2).
   */
  init {
    B_2.E(binding.root, 100L, WallpaperClickListener(this, adapter, 0))
    B_2.E(binding.iconOne, 100L, WallpaperClickListener(this, adapter, 1))
    B_2.E(binding.iconFive, 100L, WallpaperClickListener(this, adapter, 2))
  }

  fun bind(item: SelectionEntry, itemData: RecommendItem, position: Int) {
    this.item = item
    this.itemData = itemData
    this.bindPosition = position
    binding.apply {
      // A count of zero or below shows as empty text, while 12 shows as "12".
      labelThree.text = itemData.followerCount.takeIf { it > 0 }?.toString() ?: ""
      labelOne.text = itemData.desc
      Glide.with(itemView.context)
        .load(itemData.url)
        .centerCrop()
        .dontAnimate()
        .apply(adapter.requestOptions)
        .into(iconThree)
      updateStatus()

      itemView.updateLayoutParams {
        // Multiplying by 1f makes the division use floats, so the aspect ratio is not truncated.
        // For example, a 1080x1920 item with itemWidth 360 gives 1920 * 360 / 1080 = 640.
        height = (itemData.height * adapter.itemWidth * 1f / itemData.width).toInt()
      }

      // drawable resource ids for the video / non-video tag
      iconTwo.setImageResource(if (itemData.isVideo) 2131231260 else 2131231259)
    }
  }

  /**
   * Maps the download status to the row's views. START and LOADING show the progress row, SUCCESS
   * shows iconFour and the other iconOne image, and FAIL shows the retry icon iconFive. A null
   * result or status hides all three. bind calls this, and it can be called again to refresh the
   * row after the status changes.
   */
  fun updateStatus() {
    val state = itemData?.result?.status
    val showInfoRow = state == DownloadState.START || state == DownloadState.LOADING
    val showComplete = state == DownloadState.SUCCESS
    val showFail = state == DownloadState.FAIL
    binding.apply {
      infoRow.visibility = if (showInfoRow) View.VISIBLE else View.GONE
      iconFive.visibility = if (showFail) View.VISIBLE else View.GONE
      iconFour.visibility = if (showComplete) View.VISIBLE else View.GONE
      iconOne.setImageResource(
        if (showComplete) 2131231286 else 2131231247
      )
      if (showInfoRow) {
        // A null progress shows as "0%", and the label is only updated while the progress row is
        // visible.
        labelTwo.text = "${itemData?.result?.progress ?: 0}%"
      }
    }
  }


}
