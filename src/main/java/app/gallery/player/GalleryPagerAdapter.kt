/*
 * Feeds a ViewPager with one page per MediaData: a video gets an inflated player layout backed by
 * a VideoPlayer, and a picture gets either a tiled scale view or a Glide-loaded image inside a
 * touch container. instantiateItem builds and adds each page and returns the root view itself as
 * the page key. destroyItem releases that page's player and clears whichever current holder it
 * was. setPrimaryItem stops the video that was shown and, when RuleConfig.ready, prepares and
 * plays the newly shown one; it also re-fits the old and new picture containers. currentPosition,
 * currentVideoHolder and currentPictureHolder are the state these three calls share.
 */
package app.gallery.player

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisafen.common.media.data.MediaData
import com.brisafen.gallery.GalleryActivity
import com.brisafen.gallery.view.DispatchTouchRelativeLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.media4.RuleConfig
import app.dispatch.ActionDispatcher
import events.EventLogger
import app.gallery2.GalleryResultHandler
import app.gallery2.WallpaperActionFunction
import com.davemorrissey.labs.subscaleview.ImageSource
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import media.MediaLogAction
import playerlistener.PlayerStateListener
import com.google.android.gms.common.internal.Preconditions
import app.util.ScreenUtils
import app.action.TaskInvoker
import text.StringSearch
import app.core.firebase.AndroidUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import videoplayer.VideoPlayer
import java.util.Locale
import java.util.Objects

class GalleryPagerAdapter(
    @JvmField
    val activity: GalleryActivity,
    val mode: Int,
    val cacheListener: GalleryResultHandler,
    val listener: WallpaperActionFunction
) : PagerAdapter() {
    /**
     * Backing list; null counts as zero pages, but instantiateItem needs it non-null with the
     * position in range.
     */
    var mediaDataList: ArrayList<MediaData>? = null

    /**
     * Video page last made primary; setPrimaryItem stops it when another page becomes primary, and
     * destroyItem nulls it when its page is torn down.
     */
    var currentVideoHolder: VideoPlayerController? = null

    /**
     * Picture page last made primary; it is re-fitted and unset when another page takes its place.
     */
    @JvmField
    var currentPictureHolder: PlayerViews? = null

    /**
     * Holds every video holder created by instantiateItem that destroyItem has not yet removed.
     */
    val activeVideoHolders: HashSet<VideoPlayerController> = HashSet<VideoPlayerController>()

    /**
     * Glide's disk cache is switched off, so each load decodes from the path again instead of
     * reusing a cached copy.
     */
    val requestOptions: RequestOptions =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions

    /**
     * Position last handled by setPrimaryItem; -1 means none, so the next call runs its stop and
     * start logic whatever the position.
     */
    var currentPosition: Int = -1
    /**
     * Screen size is read once, when the adapter is built, and later sizes the Glide picture
     * pages.
     */
    val screenWidth = ScreenUtils.getScreenWidth(activity)
    val screenHeight = ScreenUtils.getScreenHeight(activity)

    override fun getCount(): Int = mediaDataList?.size ?: 0


    /**
     * POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys and
     * re-instantiates all current pages instead of keeping them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }


    /**
     * The object is the root view that instantiateItem returned as the page key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        val videoHolder = view.getTag(2131363323) as VideoPlayerController?
        if (videoHolder != null) {
            videoHolder.release()
            activeVideoHolders.remove(videoHolder)
            if (videoHolder === currentVideoHolder) {
                currentVideoHolder = null
                currentPosition = -1
            }
        }
        // Picture pages carry their PlayerViews under this tag, set in instantiateItem.
        val pictureHolder = view.getTag(2131362249) as PlayerViews?
        if (pictureHolder != null && pictureHolder === currentPictureHolder) {
            currentPictureHolder = null
            currentPosition = -1
        }
        container.removeView(view)
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Throws if mediaDataList is null or the position is out of range.
        val mediaData = mediaDataList!![position]
        val isVideo = mediaData.isVideo
        val context = activity

        if (isVideo) {
            val holder: View =
                LayoutInflater.from(context).inflate(2131558549, null)
            val videoHolder = VideoPlayerController(this, holder)
            mediaData.path
            Objects.toString(context)
            // Records which page index this holder belongs to.
            videoHolder.pendingIndex = position
            videoHolder.release()
            // Without a view context no player is created, so the page is still added but has
            // nothing to play.
            val viewContext = holder.context
            if (viewContext != null) {
                val path = mediaData.path
                // The player is bound to the view before the media item is set and prepare is
                // called, so the view is attached by the time playback state starts to change.
                val player = VideoPlayer(SimpleExoPlayer.Builder(viewContext))
                videoHolder.player = player
                val playerView = videoHolder.playerView
                playerView.setPlayer(player)
                playerView.requestFocus()
                playerView.setControllerOnFullScreenModeChangedListener(ActionDispatcher(23, this))
                if (DelegateHolder.isLoggable()) {
                    for (logger in LoggerRegistry.delegates) {
                        logger.log(3, "setVideoInfo: filePath: $path", null)
                    }
                }
                val mediaItem = MediaItem.fromUri(path)
                videoHolder.player?.setMediaItem(mediaItem)
                // The state listener is added before prepare so it sees the state changes that
                // preparation causes.
                videoHolder.player?.addListener(PlayerStateListener(videoHolder, 7, this))
                videoHolder.player?.prepare()
            }
            // New video pages start paused; playback only begins when setPrimaryItem makes this
            // page primary.
            videoHolder.pausePlayback()
            videoHolder.updatePlayIcon()
            container.addView(holder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            activeVideoHolders.add(videoHolder)
            return holder

        } else {

            val holder = LayoutInflater.from(context).inflate(2131558545, null)

            val pictureHolder = PlayerViews()
            pictureHolder.rootView = holder
            pictureHolder.regionImage = holder.findViewById(2131362877)
            pictureHolder.coverImage = holder.findViewById(2131362318)
            pictureHolder.touchContainer = holder.findViewById(2131363080)
            // The tag lets destroyItem and setPrimaryItem find this holder again from the page
            // view alone.
            holder.setTag(2131362249, pictureHolder)

            (holder as? DispatchTouchRelativeLayout)?.setOnClickListener(TaskInvoker(24, this))

            if (DelegateHolder.isLoggable()) {
                for (logger in LoggerRegistry.delegates) {
                    logger.log(3, "instantiateItem: url=${mediaData.path}", null)
                }
            }
            val mimeType = mediaData.mimeType
            DelegateHolder.debug(MediaLogAction(mimeType, mediaData, 2))
            // GIFs go through Glide, other known images through the tiled scale view
            var useTileView = if (mimeType == null) {
                false
            } else {
                val lowercase: String = mimeType.lowercase(Locale.ROOT)
                !StringSearch.contains(lowercase, "gif")
            }

            if (useTileView) {
                // If setting up the tile view throws, useTileView is cleared so the Glide path
                // below runs instead.
                try {
                    pictureHolder.regionImage.setVisibility(View.VISIBLE);
                    pictureHolder.touchContainer.setVisibility(View.GONE);
                    pictureHolder.regionImage.setImage(ImageSource.uri(mediaData.path))
                } catch (e: Exception) {
                    e.printStackTrace()
                    useTileView = false
                }
            }
            // Glide path: the tile view is hidden and the touch container holding the cover image
            // is shown.
            if (!useTileView) {
                pictureHolder.regionImage.setVisibility(View.GONE);
                pictureHolder.touchContainer.setVisibility(View.VISIBLE);
                val p = mediaData.path
                val l = pictureHolder.coverImage
                Glide.with(activity).load(p)
                    .apply(requestOptions)
                    .into(l)
                val clipHeightWrapLayout = pictureHolder.touchContainer
                val imgView = pictureHolder.coverImage
                val screenWidth = screenWidth
                val screenHeight = screenHeight
                var newHeight = 0
                var newWidth = 0
                // A zero screen dimension would make the rate divide by zero, so the image is
                // hidden and no fitting is done.
                if (screenWidth == 0 || screenHeight == 0) {
                    imgView.visibility = View.INVISIBLE
                } else {
                    // Example: on a 1080x2400 screen both rates are 0.45, so the else branch runs
                    // with width 1080 and height 1080 / 0.45 = 2400.
                    val viewRate = (1.0f * screenWidth) / screenHeight
                    val imgRate = (1.0f * screenWidth) / screenHeight
                    if (viewRate < imgRate) {
                        newHeight = screenHeight
                        newWidth = (newHeight * imgRate).toInt()
                    } else {
                        newWidth = screenWidth
                        newHeight = (newWidth / imgRate).toInt()
                    }
                    imgView.visibility = View.VISIBLE
                    // The computed content size is fitted into the screen-sized bounds by the
                    // touch container.
                    clipHeightWrapLayout.fitScaleToSize(newWidth, newHeight, screenWidth, screenHeight)
                }
            }
            container.addView(
                pictureHolder.rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The root view is returned as the key that isViewFromObject compares against.
            return pictureHolder.rootView
        }
    }


    /**
     * ViewPager can call this many times for the same page; the position check makes the switch
     * logic run once per change of primary page.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (currentPosition == position) {
            return
        } else {
            currentPosition = position
        }

        val previousVideoHolder = currentVideoHolder
        if (previousVideoHolder != null) {
            if (DelegateHolder.isLoggable()) {
                for (logger in LoggerRegistry.delegates) {
                    logger.log(3, "HomeActivityTT:: $previousVideoHolder stop: ", null)
                }
            }
            val player = previousVideoHolder.player
            if (player != null) {
                EventLogger.logEvent(null, "gallery_click_video_stop")
                val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
                val client = analytics
                client?.logEvent("gallery_click_video_stop", null)
                // After stop() the player has to be prepared again before it can play, which the
                // video branch below does if this page becomes primary again.
                player.stop()
            }
            previousVideoHolder.pausePlayback()
            currentVideoHolder = null
        }

        val view: View = `object` as View
        val videoHolder = view.getTag(2131363323) as VideoPlayerController?
        if (videoHolder != null) {
            EventLogger.logEventWithLogger("gallery_show_video_new", null, LoggerRegistry.root)
            val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
            val client = analytics
            client?.logEvent("gallery_show_video_new", null)
            // Autoplay happens only when RuleConfig.ready; otherwise the holder still becomes
            // current but stays paused.
            if (RuleConfig.ready) {
                val task = TaskInvoker(25, videoHolder)
                DelegateHolder.debug(task)
                videoHolder.updatePlayIcon()
                val player = videoHolder.player
                // A player that is already playing is left alone; otherwise it is prepared and set
                // to start once ready.
                if (player != null && !player.isPlaying) {
                    player.prepare()
                    if (RuleConfig.ready) {
                        EventLogger.logEvent(null, "gallery_click_video_play")
                        val playAnalytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
                        playAnalytics?.logEvent("gallery_click_video_play", null)
                        player.playWhenReady = true
                    }
                }
            }
            currentVideoHolder = videoHolder
        }

        // The old picture container is re-fitted to its own size, re-centred and its controller
        // angle set to 0 before it stops being current.
        val previousPictureHolder = currentPictureHolder
        if (previousPictureHolder != null) {
            val clip = previousPictureHolder.touchContainer
            clip.fitScaleToSize(clip.getWidth(), clip.getHeight(), clip.getWidth(), clip.getHeight())
            clip.centerContent(clip.getWidth(), clip.getHeight())
            previousPictureHolder.controller?.angle = 0
            currentPictureHolder = null
        }

        // The newly shown picture gets the same re-fit before it becomes current.
        val pictureHolder = view.getTag(2131362249) as PlayerViews?
        if (pictureHolder != null) {
            EventLogger.logEventWithLogger("gallery_show_picture", null, LoggerRegistry.root)
            val analytics: FirebaseAnalytics? = AndroidUtils.firebaseAnalytics
            val client = analytics
            client?.logEvent("gallery_show_picture", null)
            val clip = pictureHolder.touchContainer
            clip.fitScaleToSize(clip.getWidth(), clip.getHeight(), clip.getWidth(), clip.getHeight())
            clip.centerContent(clip.getWidth(), clip.getHeight())
            pictureHolder.controller?.angle = 0
            currentPictureHolder = pictureHolder
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by their own root view, so identity is the whole match.
        return view === `object`
    }

}
