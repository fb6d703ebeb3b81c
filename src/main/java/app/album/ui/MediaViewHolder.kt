/*
 * Holds one media cell's views for MediaSelectAdapter and redraws the cell's checked look from the
 * adapter's selectedPositions. updateSelection runs on bind and, through ItemClickListener, after
 * every tap, so all tracked cells follow the current selection.
 */
package app.album.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import frame.view.check.CheckImageView

class MediaViewHolder(val adapter: MediaSelectAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.iv_media)
    val durationText: TextView = view.findViewById(R.id.tv_duration)
    val checkBox: CheckImageView = view.findViewById(R.id.cb_media)
    val checkFrame: View = view.findViewById(R.id.v_check_frame)
    /**
     * Stays -1 until the adapter binds the cell and stores its mediaList index.
     */
    var boundPosition: Int = -1

    fun updateSelection() {
        val activity = this.adapter
        val isSelectMode = activity.selectionMode

        // In selectionMode, where at most one index is kept, the checkbox and frame stay hidden
        // whatever is selected.
        if (isSelectMode) {
            // --- Selection Mode: Hide Checkbox & Frame ---
            checkFrame.visibility = View.GONE
            checkBox.visibility = View.GONE
        } else {
            // Check status
            val isSelected = activity.selectedPositions.contains(boundPosition)

            if (isSelected) {
                // Visual: Selected State
                checkFrame.visibility = View.VISIBLE
                checkBox.setCheck(true)

                // 选中时稍微缩小图片
                thumbnail.scaleX = 0.95f
                thumbnail.scaleY = 0.95f
            } else {
                // Visual: Unselected State
                checkFrame.visibility = View.GONE
                checkBox.setCheck(false)

                // 恢复大小
                thumbnail.scaleX = 1.0f
                thumbnail.scaleY = 1.0f
            }
        }
    }
}
