/*
 * Holds one tool row's thumbnail, icon and label and registers the thumbnail's click handler with
 * the adapter. ToolAdapter calls setItemEnabled on each bind to switch all three views enabled or
 * disabled together.
 */
package app.collage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.collage3.ImageEditItem
import app.core.logging.DelegateHolder
import com.google.android.gms.internal.ads.GH
import com.google.android.gms.internal.play_billing.B_2
import frame.view.alpha.AlphaImageView
import logger.LoggerRegistry

class ToolHolder(val adapter: ToolAdapter, view: View) : RecyclerView.ViewHolder(view) {
  val icon: ImageView
  var item: ImageEditItem? = null
  val label: TextView
  val thumbnail: AlphaImageView

  init {
    thumbnail = view.findViewById(R.id.img)
    icon = view.findViewById(R.id.icon)
    label = view.findViewById(R.id.label)
    B_2.E(thumbnail, 100L, ClickDispatcher(this, 3, adapter))
    thumbnail.disabledAlpha = 1f
  }

  fun setItemEnabled(isEnable: Boolean) {
    // The debug message is built once and handed to every registered tree
    if (DelegateHolder.isLoggable()) {
      var message: String? = null
      for (tree in LoggerRegistry.trees) {
        if (message == null && DelegateHolder.isLoggable()) {
          message = GH.h("setEnable: isEnable: ", isEnable)
        }
        tree.log(3, message, null)
      }
    }
    // All three views get the same flag, so the thumbnail, icon and label of one row never
    // disagree on enabled state.
    thumbnail.isEnabled = isEnable
    icon.isEnabled = isEnable
    label.isEnabled = isEnable
  }
}
