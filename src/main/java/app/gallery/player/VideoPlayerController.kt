/*
 * Wires one gallery page's video views to its host adapter. At construction it looks up the
 * player, control, panel and seek-bar views from the page, tags the page with itself and hooks
 * touch gestures to callbacks. startPlayback and pausePlayback report playback state to the host's
 * cacheListener and show or hide the overlay layer. release tears down the current player and then
 * runs the pause path.
 */
package app.gallery.player

import android.content.Context
import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.video.VideoPlayer
import com.brisafen.gallery.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.brisafen.gallery.view.VerticalSeekBar
import com.brisafen.gallery.view.VideoTouchControlView
import app.core.logging.EventLogger

class VideoPlayerController(val host: GalleryPagerAdapter, val rootView: View) {

    /**
     * Read once at construction from the music stream, so a later change in the device maximum is
     * not picked up.
     */
    @JvmField
    val maxVolume = (host.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        .getStreamMaxVolume(AudioManager.STREAM_MUSIC)


    /**
     * Each lookup runs at construction, and a missing id makes its non-null property throw, so
     * rootView must already hold the full layout.
     */
    @JvmField
    val playerView: StyledPlayerView = rootView.findViewById(R.id.video_view)
    @JvmField
    val controlView: StyledPlayerControlView = rootView.findViewById(R.id.play_control)
    val touchControl: VideoTouchControlView = playerView.findViewById(R.id.exo_touch_image_view)
    @JvmField
    val timeBar: DefaultTimeBar = playerView.findViewById(R.id.exo_progress)
    val controlsLayer: FrameLayout = playerView.findViewById(R.id.exo_controller)
    val overlayLayer: FrameLayout = playerView.findViewById(R.id.exo_overlay)
    @JvmField
    val leftPanel: RelativeLayout = rootView.findViewById(R.id.rlBrightness)
    @JvmField
    val brightnessBar: VerticalSeekBar = rootView.findViewById(R.id.vsbBrightness)
    @JvmField
    val rightPanel: RelativeLayout = rootView.findViewById(R.id.rlVolume)
    @JvmField
    val volumeBar: VerticalSeekBar = rootView.findViewById(R.id.vsbVolume)

    var pendingIndex: Int = -1
    @JvmField
    var player: VideoPlayer? = null
    @JvmField
    var scrollRatio: Float = 0f
    @JvmField
    var volumeLevel: Int = 0
    @JvmField
    var savedPosition: Long = 0L
    @JvmField
    var bufferedPosition: Long = 0L
    @JvmField
    var isSeeking: Boolean = false
    @JvmField
    var lastUpdateTime: Long = 0L


    init {
        // Stores this controller on the page view under its tag id, so code holding only the view
        // can reach it.
        rootView.setTag(R.id.tag_video_controller, this)
        with(playerView) {
            // Both the player view and the separate control view hide their controls after 2500 ms
            // without interaction.
            setControllerShowTimeoutMs(2500)
            controlView.showTimeoutMs = 2500

            // One callback class serves both listeners, told apart by its third argument. Each
            // cast fails at construction unless that instance implements the matching function
            // type.
            touchControl.changeListener = GestureCallback(this@VideoPlayerController, host, 0) as (Int, Float) -> Unit
            touchControl.touchFocusListener = GestureCallback(this@VideoPlayerController, host, 1) as (Boolean, Boolean) -> Unit
        }

    }


    fun updatePlayIcon() {

        // Picks the dark play drawable in landscape and the regular one otherwise, replacing
        // whatever image the button showed.
        playerView.findViewById<ImageView>(R.id.exo_play_pause).setImageResource(
            if (host.activity.isLandscape)
                R.drawable.ic_exo_controls_play_dark
            else
                R.drawable.ic_exo_controls_play
        )
    }





    /**
     * Tells the host that playback stopped and hides the overlay.
     */
    fun pausePlayback() {

        // The message is built at most once, on the first loggable tree. Every tree is then passed
        // the current message, which is still null for trees visited before that one.
        if (LoggerRegistry.logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isLoggable()) {
                    message = "HomeActivityTT:: pausePlay: "
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        host.cacheListener.invoke(false)

        overlayLayer.visibility = View.GONE
    }

    /**
     * Releases the currently playing video player.
     */
    fun release() {
        val logger = LoggerRegistry.logger
        if (logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isLoggable()) {
                    message = "HomeActivityTT:: $this release: "
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        val currentPlayer = player
        if (currentPlayer != null) {
            // The release event is logged through the app logger, and also through analytics when
            // that is available, but only when a player was present.
            EventLogger.logEvent("gallery_click_video_release", null, logger)
            val analytics = AndroidUtils.analytics
            if (analytics != null) {
                analytics.logEvent("gallery_click_video_release", null)
            }
            currentPlayer.release()
        }
        player = null
        // Runs even when there is no player, so a repeated release still sends false to the host
        // and hides the overlay.
        pausePlayback()
    }

    /**
     * Tells the host that playback started and shows the overlay.
     */
    fun startPlayback() {
        if (LoggerRegistry.logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isLoggable()) {
                    message = "HomeActivityTT:: startPlay: "
                }
                tree.log(Log.DEBUG, message, null)
            }
        }

        host.cacheListener.invoke(true)
        overlayLayer.visibility = View.VISIBLE
    }

}
