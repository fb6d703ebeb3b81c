package app.action2

import android.view.View
import app.recommend.RecommendDownloader

/** The fail icon of a picture page (kind 0) or a video page (any other kind): a tap downloads the item again. */
class FailIconClickAction(val holder: Any, val kind: Int, val adapter: PreviewPagerAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = if (kind == 0) (holder as PictureViewHolder).mediaItem else (holder as VideoViewHolder).mediaItem
        RecommendDownloader.reDownload(adapter.activity, item)
    }
}
