/*
 * Binds one collage layout row and registers the row's click handler with its adapter.
 * refreshChooseState recomputes badge and label visibility and the preview's colours and alpha
 * from the layout, the premium state and the adapter's selected layout. CollageItemAdapter calls
 * it at bind and again from setLayout for every attached row.
 */
package app.collage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.collage3.CollageLayout
import app.core.logging.DelegateHolder
import billing.SubscriptionManager
import com.google.android.gms.internal.play_billing.B_2
import com.callevex.collage.CollageActivity
import com.callevex.collage.view.CollagePreviewView
import logger.LoggerRegistry

class LayoutHolder(val adapter: CollageItemAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val badge: ImageView
    val label: TextView
    var layout: CollageLayout? = null
    val preview: CollagePreviewView

    init {
        preview = itemView.findViewById(R.id.img1);
        badge = itemView.findViewById(R.id.badge);
        label = itemView.findViewById(R.id.tvChoose2);
        B_2.E(itemView, 0L, ClickDispatcher(this, 4, adapter))
    }

    fun refreshChooseState() {
        // A row that is not yet bound has no layout and is left unchanged.
        val layout = layout ?: return
        // isVisible is true for a flipped layout, or for a pro layout while premium is active. The
        // badge shows only for pro layouts without either: a pro layout that is not flipped, with
        // no premium, shows the badge and hides the label.
        val isVisible = layout.isFlipped || (layout.isPro && SubscriptionManager.hasPremium)
        badge.visibility = if (layout.isPro && !isVisible) View.VISIBLE else View.GONE
        label.visibility = if (isVisible) View.VISIBLE else View.GONE

        // adapter.selected must be a CollageLayout or null here, or the cast throws; with null,
        // isChoose is false for every row.
        val selectedCollageLayoutId = (adapter.selected as CollageLayout?)?.id
        val isChoose = (layout.id == selectedCollageLayoutId)
        // The debug message is built once and handed to every registered tree
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = "CollageTT refreshChooseState: curCollageLayout: ${adapter.selected as CollageLayout?}"
                }
                tree.log(3, message, null)
            }
        }

        val strokeColor = B_2.k(adapter.activity as CollageActivity, 2130968943);

        // Unchosen rows get a theme fill colour and 0.7 alpha; the early return skips the chosen
        // styling below.
        if (!isChoose) {
            val fillColor = B_2.k(adapter.activity as CollageActivity, 2130968982)
            preview.fillPaint.color = fillColor
            preview.strokePaint.color = strokeColor
            preview.invalidate()
            preview.alpha = 0.7f
            return
        }

       // Chosen rows use a fill that depends on the dark theme and full opacity; invalidate
       // redraws the preview with the new paint colours.
       val fillColor = if ((adapter.activity as CollageActivity).isDarkTheme) {
            (adapter.activity as CollageActivity).getColor(2131099686);
        } else {
            (adapter.activity as CollageActivity).getColor(2131099680);
        }
        preview.fillPaint.color = fillColor
        preview.strokePaint.color = strokeColor
        preview.invalidate()
        preview.alpha = 1.0f
    }
}
