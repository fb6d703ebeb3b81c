/*
 * Routes clicks on a wallpaper row's views to the adapter's callbacks. It reads holder.itemData
 * when the click happens, so a reused holder acts on the item it was bound to last. A click that
 * arrives before any bind, while itemData is null, does nothing.
 */
package app.wallpaper.list

import android.view.View
import media.ResultStatus as DownloadState

// action: 0 = item click, 1 = download or apply, anything else = retry
class WallpaperClickListener(
  val holder: WallpaperViewHolder,
  val adapter: WallpaperAdapter,
  val action: Int,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (action) {
      0 -> {
        val itemData = holder.itemData
        if (itemData != null) {
          adapter.onItemClick.invoke(holder.binding.root, itemData)
        }

      }

      1 -> {
        val itemData = holder.itemData
        if (itemData != null) {
          // A finished download (SUCCESS) applies the wallpaper. A null result or any other status
          // starts a download instead.
          if (itemData.result?.status == DownloadState.SUCCESS) {
            adapter.onApply.invoke(itemData)
          } else {
            adapter.onDownload.invoke(itemData)
          }
        }

      }

      else -> {
        val itemData = holder.itemData
        if (itemData != null) {
          adapter.onRetry.invoke(itemData)
        }
      }
    }
  }
}
