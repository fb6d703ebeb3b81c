/*
 * Sets adjustViewBounds on each ImageView added as a direct child of the ViewGroup this listens
 * to, so images keep their aspect ratio; removals are ignored.
 */
package app.ads2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 将 adjustViewBounds = true 应用到所有动态添加的 ImageView。
 */
internal class ImageViewBoundsListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) child.adjustViewBounds = true
    }

    override fun onChildViewRemoved(parent: View, child: View) = Unit
}
