/*
 * Holds the views and the player of one video page, and provides the start, pause and release
 * steps that PreviewPagerAdapter drives. The constructor tags itemView under R.id.video_viewholder
 * so the adapter can find this holder from the page view. It also wires the gesture and fail-icon
 * callbacks, each given the adapter. instantiateItem attaches the player. release tears it down
 * and sets it to null, so a second call finds no player and only repeats pausePlay.
 */
package app.action2

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.DefaultTimeBar as MyTimeBar
import com.brisafen.gallery.view.VerticalSeekBar
import com.brisafen.gallery.view.VideoTouchControlView
import player.VideoPlayer
import recommend.RecommendItem
import app.core.events.EventLogger

class VideoViewHolder(val adapter: PreviewPagerAdapter, val itemView: View) {
    @JvmField
    val playerView: StyledPlayerView = itemView.findViewById(R.id.player_view)
    @JvmField
    val controlView: StyledPlayerControlView = itemView.findViewById(R.id.player_control)
    val touchControlView: VideoTouchControlView = playerView.findViewById(R.id.touch_control)
    @JvmField
    val timeBar: MyTimeBar = playerView.findViewById(R.id.exo_progress)
    val shutterLayout: FrameLayout = playerView.findViewById(R.id.exo_shutter)
    val contentFrame: FrameLayout = playerView.findViewById(R.id.exo_content_frame)
    @JvmField
    val topBar: RelativeLayout = itemView.findViewById(R.id.rl_top)
    @JvmField
    val brightnessBar: VerticalSeekBar = itemView.findViewById(R.id.brightness_bar)
    @JvmField
    val bottomBar: RelativeLayout = itemView.findViewById(R.id.rl_bottom)
    @JvmField
    val volumeBar: VerticalSeekBar = itemView.findViewById(R.id.volume_bar)

    val progressLayout: LinearLayout = itemView.findViewById(R.id.progress_layout)
    val progressText: TextView = itemView.findViewById(R.id.progress)
    val failIcon: ImageView = itemView.findViewById(R.id.fail_icon)

    @JvmField
    var player: VideoPlayer? = null

    @JvmField
    var gestureScale = 0f

    @JvmField
    var currentVolume: Int = 0
    @JvmField
    var seekPosition: Long = 0L
    @JvmField
    var touchStartTime = 0L
    @JvmField
    var isSeeking = false
    /**
     * Read once at construction from the music stream of the system AudioManager.
     */
    @JvmField
    val maxVolume =
        (adapter.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(
            AudioManager.STREAM_MUSIC
        )

    var mediaItem: RecommendItem? = null
    @JvmField
    var progressTime: Long = 0

    init {
        itemView.setTag(R.id.video_viewholder, this)
        // The player view and the separate control view both hide their controls after 2500 ms.
        playerView.controllerShowTimeoutMs = 2500

        controlView.showTimeoutMs = 2500

        // One GestureHandler class serves both listeners, told apart by its third argument. The
        // casts match the function types of the two properties.
        touchControlView.changeListener = GestureHandler(this, adapter, 0) as (Int, Float) -> Unit
        touchControlView.touchFocusListener = GestureHandler(this, adapter, 1) as (Boolean, Boolean) -> Unit
        B_2.E(failIcon, 100L, FailIconClickAction(this, 1, adapter))
    }

    /**
     * startPlay and pausePlay report true and false to the adapter's pageListener and show or hide
     * contentFrame.
     */
    fun startPlay() {
        logDebug { "ExoViewTT:: startPlay: " }
        adapter.pageListener.invoke(true)
        contentFrame.visibility = View.VISIBLE
    }

    fun pausePlay() {
        logDebug { "ExoViewTT:: pausePlay: " }
        adapter.pageListener.invoke(false)
        contentFrame.visibility = View.GONE
    }

    fun release() {
        logDebug { "ExoViewTT:: ${this} release: " }
        // Pause, stop and release run in that order only when a player is attached.
        with(player) {
            if (this != null) {
                EventLogger.trackEvent("gallery_click_video_release", null, LoggerRegistry.root)
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_video_release", null) }
                pause()
                stop()
                release()
            }
        }
        // Setting player to null makes the adapter's later player?. calls on this holder do
        // nothing.
        player = null
        // Runs even when there is no player, so every release hides contentFrame and reports false
        // to pageListener.
        pausePlay()
    }

}
