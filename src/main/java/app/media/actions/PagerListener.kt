package app.media.actions

import ads.preview.MediaPreviewController
import androidx.viewpager.widget.ViewPager
import app.gallery2.GalleryController

/** kind 0: the recommend preview pager; any other kind: the gallery pager. */
class PagerListener(val kind: Int, val target: Any) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> (target as MediaPreviewController).updateCurrentItem(true)
            else -> (target as GalleryController).updateControls()
        }
    }
}
