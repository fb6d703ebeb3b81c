/*
 * Row holder for one filter in a CollageAdapter list. A click goes to a type-28 ClickDispatcher,
 * and refreshState redraws the lock, reward and selection marks.
 */
package app.filter.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.collage.CollageAdapter
import app.logging.LoggerRegistry
import billing.SubscriptionManager
import com.google.android.gms.internal.play_billing.B_2

class FilterItemHolder(
    val adapter: CollageAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val thumbnail = itemView.requireViewById<ImageView>(R.id.aspect_drawable)

    private val selectionView = itemView.requireViewById<View>(R.id.selectionView)

    val titleView = itemView.requireViewById<TextView>(R.id.aspect_content)

    private val rewardIcon = itemView.requireViewById<ImageView>(R.id.imageView)

    private val rewardText = itemView.requireViewById<TextView>(R.id.textView)

    var item: AdjustValues? = null

    init {
        B_2.E(itemView, 0L, ClickDispatcher(this, 28, adapter))
    }

    fun refreshState() {
        val filter = item ?: return
        if (LoggerRegistry.root.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && tree.isLoggable()) {
                    message = "refreshChooseState: showRewardDialog"
                }
                tree.log(3, message, null)
            }
        }
        // Because && binds before ||, the reward text shows for any reward filter, or for a locked
        // one when premium is held. The lock icon shows only for a locked filter that meets
        // neither case, such as locked, not reward and no premium. The selection view shows only
        // when this filter equals the adapter's selectedRatio. A null item leaves all three marks
        // untouched.
        val showRewardDialog = filter.isReward || filter.isLocked && SubscriptionManager.hasPremium
        var visibility = if (filter.isLocked && !showRewardDialog) View.VISIBLE else View.GONE
        rewardIcon.visibility = visibility
        visibility = if (showRewardDialog) View.VISIBLE else View.GONE
        rewardText.visibility = visibility
        visibility = if (adapter.selectedRatio == filter) View.VISIBLE else View.GONE
        selectionView.visibility = visibility
    }

}
