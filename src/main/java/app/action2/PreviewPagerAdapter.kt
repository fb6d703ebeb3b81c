/*
 * Feeds a ViewPager with one page per RecommendItem. A video page gets its own VideoPlayer. A
 * picture page is shown either as a tiled image in RegionScaleImageView or through Glide inside a
 * TouchViewGroup. Each page view carries its holder as a view tag. destroyItem and setPrimaryItem
 * read these tags back to release players and to keep currentVideoHolder, currentPictureHolder and
 * currentPosition on the page being shown. updateLoadState maps an item's load status onto the
 * progress and fail views of either holder type.
 */
package app.action2

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.action.LogMessageSupplier
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.dispatch.ActionDispatcher
import com.google.android.gms.common.internal.Preconditions
import app.display.ScreenUtils
import app.core.logging.DelegateHolder
import media.MediaLogAction
import playerlistener.PlayerStateListener
import app.media.actions.PreviewCallback
import media.ResultStatus as LoadState
import app.tiles.TileLoader
import app.tiles.TileSourceFactory
import com.bumptech.glide.Glide
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer.Builder as PlayerBuilder
import player.VideoPlayer
import recommend.RecommendItem
import app.core.events.EventLogger
import app.log.LogTree

// Builds the debug message only when some logger will take it.
internal inline fun logDebug(message: () -> String) {
    // The message lambda is evaluated at most once, and the text built for the first tree is
    // reused for every tree after it.
    if (LogTree.isLoggable()) {
        var text: String? = null
        for (tree in LoggerRegistry.trees) {
            if (text == null && LogTree.isLoggable()) {
                text = message()
            }
            tree.log(3, text, null)
        }
    }
}

class PreviewPagerAdapter(
    @JvmField
    val activity: PreviewActivity,
    val pageListener: PreviewCallback,
    val toolbarListener: () -> Any?
) : PagerAdapter() {
    /**
     * Stays null until it is assigned from outside; getCount then reports 0, and instantiateItem
     * requires it to be set.
     */
    var items: ArrayList<RecommendItem>? = null
    var currentVideoHolder: VideoViewHolder? = null
    var currentPictureHolder: PictureViewHolder? = null
    /**
     * Holds the holders of pages that currently exist: they are added in instantiateItem and
     * removed in destroyItem. The Any? type lets the untyped view tag be removed without a cast.
     */
    val videoHolders: HashSet<Any?> = HashSet()
    val imageHolders: HashSet<Any?> = HashSet()
    /**
     * DATA keeps the original fetched data in the disk cache rather than the transformed result.
     */
    private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
    /**
     * -1 means no primary page, so the next setPrimaryItem call acts even for position 0.
     */
    var currentPosition = -1

    /**
     * Read once when the adapter is built; the non-zoom fitting in instantiateItem uses these
     * values.
     */
    val screenWidth = ScreenUtils.getScreenWidth(activity)
    val screenHeight = ScreenUtils.getScreenHeight(activity)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val v = `object` as View

        // Each page view carries exactly one of the two holder tags, set by that holder's
        // constructor.
        val viewHolder = v.getTag(R.id.video_viewholder)
        if (viewHolder != null) {
            (viewHolder as VideoViewHolder).release()
            videoHolders.remove(viewHolder)
            if (viewHolder === currentVideoHolder) {
                currentVideoHolder = null
                currentPosition = -1
            }
        }

        v.getTag(R.id.picture_viewholder)?.let {
            imageHolders.remove(it)
            if (it === currentPictureHolder) {
                currentPictureHolder = null
                currentPosition = -1
            }
        }
        container.removeView(v)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    /**
     * POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recommendItem = items!![position]
        if (recommendItem.isVideo) {
            val itemView = LayoutInflater.from(activity).inflate(R.layout.view_video, null)

            val viewHolder = VideoViewHolder(this, itemView)
            viewHolder.mediaItem = recommendItem

            // The progress and fail views reflect the item's current load status as soon as the
            // page is built.
            updateLoadState(recommendItem, viewHolder.progressLayout, viewHolder.failIcon, viewHolder.progressText)
            val filePath = recommendItem.getSourcePath()
            viewHolder.mediaItem = recommendItem
            LogTree.debug(LogMessageSupplier(recommendItem, position, 1))
            // The new holder has no player yet, so this call only runs pausePlay.
            viewHolder.release()
            // Without a context no player is built, and the holder's player stays null.
            itemView.context?.let {
                val mediaItem = MediaItem.fromUri(filePath)
                val builder = PlayerBuilder(it)
                // Each page builds its own player from a new builder.
                val player = VideoPlayer(builder)
                viewHolder.player = player
                //bind video control layout
                val view = viewHolder.playerView
                view.player = player
                view.requestFocus()

                view.setControllerOnFullScreenModeChangedListener(
                    ActionDispatcher(
                        1,
                        this
                    )
                )
                logDebug { "setVideoInfo: filePath: $filePath" }
                viewHolder.player?.setMediaItem(mediaItem)

                val listener = PlayerStateListener(viewHolder, 5, this)


                viewHolder.player?.addListener(listener)
                viewHolder.player?.play()
            }
            // The page starts with its content frame hidden and reports false to pageListener;
            // startPlay is what makes the frame visible again.
            viewHolder.pausePlay()

            //reset zoom button icon.
            val view = viewHolder.playerView
            view.findViewById<ImageButton>(R.id.exo_zoom)
                .setImageResource(
                    if (activity.isLandscape) R.drawable.zoom_exit
                    else R.drawable.zoom_enter
                )

            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            videoHolders.add(viewHolder)
            return itemView
        }

        val viewHolder: PictureViewHolder
        val itemView = LayoutInflater.from(activity).inflate(R.layout.view_picture, null)
        viewHolder = PictureViewHolder(this, itemView)
        viewHolder.mediaItem = recommendItem
        updateLoadState(recommendItem, viewHolder.progressLayout, viewHolder.failIcon, viewHolder.progressText)
        imageHolders.add(viewHolder)

        logDebug { "ExoViewTT:: instantiateItem: url=${recommendItem.getSourcePath()}" }

        var useZoom: Boolean
        // A missing mime type, or one containing "gif" in any case, turns off the tiled path. For
        // example, "image/GIF" lowercases to "image/gif" and goes to Glide.
        val mime = recommendItem.media?.mimeType
        DelegateHolder.debug(MediaLogAction(mime, recommendItem, 0))
        useZoom = if (mime != null) {
            !mime.lowercase().contains("gif")
        } else {
            false
        }

        if (useZoom) {
            try {
                viewHolder.scaleImage.visibility = View.VISIBLE
                viewHolder.touchContainer.visibility = View.GONE

                val width = ScreenUtils.getScreenWidth(activity)
                // factor is the screen width over the item width: a 540 px wide item on a 1080 px
                // screen gives 2.0. A width of 0 gives 1.0.
                val factor = if (recommendItem.width != 0) {
                    width * 1.0f / recommendItem.width
                } else {
                    1.0f
                }

                val scale = com.bumptech.glide.c_2.k(com.bumptech.glide.c_2.i(factor, 1.0f), 2.0f)

                logDebug { "ExoViewTT:: instantiateItem: scale: $scale" }

                viewHolder.scaleImage.setImage(
                    TileSourceFactory.create(
                        recommendItem.getSourcePath()
                    ),
                    TileLoader(scale)
                )

            } catch (e: Exception) {
                // Any failure while setting up the tiled image falls through to the Glide path
                // below.
                useZoom = false
                e.printStackTrace()
            }
        }

        // Also reached for gifs and for items without a mime type.
        if (!useZoom) {
            viewHolder.scaleImage.visibility = View.GONE
            viewHolder.touchContainer.visibility = View.VISIBLE

            Glide.with(activity)
                .load(recommendItem.getSourcePath())
                .apply(requestOptions)
                .into(viewHolder.thumbnail)

            val thumbnail = viewHolder.thumbnail
            // When the screen size reads as 0 the thumbnail is made invisible but keeps its layout
            // space, and no fitting is done.
            if (screenWidth != 0 && screenHeight != 0) {
                // Size the content to the screen while keeping its aspect ratio.
                val ratio = screenWidth * 1.0f / screenHeight
                // An item with an unknown side takes the screen ratio. That lands in the else
                // branch and fits the item exactly to the screen.
                val itemRatio = if (recommendItem.width != 0 && recommendItem.height != 0) {
                    recommendItem.width * 1.0f / recommendItem.height
                } else {
                    ratio
                }
                val fitWidth: Int
                val fitHeight: Int
                // Narrower items are fitted to the screen height. For a 1080 x 2160 screen (ratio
                // 0.5) and a 1000 x 4000 item (ratio 0.25), fitHeight is 2160 and fitWidth is 2160
                // * 0.25 = 540.
                if (itemRatio < ratio) {
                    fitWidth = (screenHeight * itemRatio).toInt()
                    fitHeight = screenHeight
                } else {
                    // For a 1080 x 2160 screen and an item ratio of 0.5, fitHeight is
                    // 1080 / 0.5 = 2160 and fitWidth is 1080.
                    fitHeight = (screenWidth / itemRatio).toInt()
                    fitWidth = screenWidth
                }
                thumbnail.visibility = View.VISIBLE
                viewHolder.touchContainer.fitScaleToSize(
                    screenWidth,
                    screenHeight,
                    fitWidth,
                    fitHeight
                )
            } else {
                thumbnail.visibility = View.INVISIBLE
            }
        }
        container.addView(
            itemView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return itemView
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page is identified by its root view, which is the object instantiateItem returns.
        return view === `object`
    }


    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // The pager calls setPrimaryItem on every layout pass, so this check keeps the stop and
        // reset work to real page changes.
        if (currentPosition != position) {
            currentPosition = position
            val lastHolder = currentVideoHolder
            // The previous video is stopped and its content frame hidden. Its player is not
            // released here; that waits for destroyItem.
            if (lastHolder != null) {
                logDebug { "ExoViewTT:: " + lastHolder + " stop: " }
                lastHolder.player?.let {
                    EventLogger.sendEvent(null, "gallery_click_video_stop")
                    AndroidUtils.analytics?.let { analytics ->
                        analytics.logEvent("gallery_click_video_stop", null)
                    }
                    it.stop()
                }

                lastHolder.pausePlay()
            }

            currentVideoHolder = null
            val view = `object` as View
            // Only a video page sets currentVideoHolder; on a picture page it stays null.
            view.getTag(R.id.video_viewholder)?.let {
                EventLogger.trackEvent("gallery_show_video_new", null, LoggerRegistry.root)
                AndroidUtils.analytics?.let { analytics ->
                    analytics.logEvent("gallery_show_video_new", null)
                }
                currentVideoHolder = it as VideoViewHolder
            }

            val lastPictureHolder = currentPictureHolder
            // The previous picture is fitted to its own current width and height, centered again,
            // and its zoomController angle is set back to 0.
            if (lastPictureHolder != null) {
                val touchContainer = lastPictureHolder.touchContainer
                touchContainer.fitScaleToSize(touchContainer.width, touchContainer.height, touchContainer.width, touchContainer.height)
                touchContainer.centerContent(touchContainer.width, touchContainer.height)
                lastPictureHolder.zoomController?.angle = 0
            }
            currentPictureHolder = null
            view.getTag(R.id.picture_viewholder)?.let {
                EventLogger.trackEvent("gallery_show_picture", null, LoggerRegistry.root)
                AndroidUtils.analytics?.let { analytics ->
                    analytics.logEvent("gallery_show_picture", null)
                }
                val holder = it as PictureViewHolder
                val touchContainer = holder.touchContainer
                // The incoming picture is refitted to its stored sizes: on the pager's first measure
                // it is not laid out yet, and its own size would be 0x0.
                touchContainer.fitScaleToSize(touchContainer.targetWidth, touchContainer.targetHeight, touchContainer.containerWidth, touchContainer.containerHeight)
                touchContainer.centerContent(touchContainer.width, touchContainer.height)
                holder.zoomController?.angle = 0
                currentPictureHolder = holder
            }
        }

    }

    companion object {
        fun updateLoadState(
            item: RecommendItem?, progressView: View, fail: View,progressText: TextView
        ) {

            // A null item or result gives a null state, which hides both views. START and LOADING
            // show the progress view, and FAIL shows only the fail icon.
            val state = item?.result?.status
            val isLoading = state === LoadState.START || state === LoadState.LOADING
            val isFail = state === LoadState.FAIL
            progressView.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
            fail.setVisibility(if (isFail) View.VISIBLE else View.GONE)

            if (isLoading) {
                //show progress.
                val progress = item?.result?.progress ?: 0
                progressText.text = "$progress%"
            }

        }
    }
}
