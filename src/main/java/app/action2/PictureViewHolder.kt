/*
 * Holds the views of one picture page in the preview pager and links them back to
 * PreviewPagerAdapter. The constructor tags itemView with this holder under
 * R.id.picture_viewholder, and the adapter reads that tag in destroyItem and setPrimaryItem to
 * find the holder again. mediaItem and zoomController are filled in after construction.
 */
package app.action2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.action.TaskInvoker
import app.rotation.RotationModel
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.scaleview.RegionScaleImageView
import com.brisafen.gallery.view.DispatchTouchRelativeLayout
import frame.view.TouchViewGroup
import recommend.RecommendItem

class PictureViewHolder(val adapter: PreviewPagerAdapter, val itemView: View) {
    val scaleImage: RegionScaleImageView = itemView.findViewById(R.id.view_scale_image)
    val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
    val touchContainer: TouchViewGroup = itemView.findViewById(R.id.view_drawer)

    /**
     * Null unless set from outside; setPrimaryItem resets its angle to 0 only when it is set.
     */
    var zoomController: RotationModel? = null
    var mediaItem: RecommendItem? = null
    val progressLayout: LinearLayout = itemView.findViewById(R.id.progress_layout)
    val progressText: TextView = itemView.findViewById(R.id.progress)
    val failIcon: ImageView = itemView.findViewById(R.id.fail_icon)

    init {
        itemView.setTag(R.id.picture_viewholder, this)
        (itemView as? DispatchTouchRelativeLayout)?.let {
            it.setOnClickListener(TaskInvoker(3, adapter))
        }
        B_2.E(failIcon, 100L, FailIconClickAction(this, 0, adapter))
    }
}
