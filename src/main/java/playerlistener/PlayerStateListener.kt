package playerlistener

import app.action2.VideoViewHolder
import app.gallery.player.VideoPlayerController
import com.google.android.exoplayer2.Player

/**
 * Follows a video page's player: when it starts playing the page shows its video and hides the
 * bars, when it stops the page goes back. The holder is a gallery page (VideoPlayerController) or a
 * preview page (VideoViewHolder); kind tells which screen added it.
 */
class PlayerStateListener(val holder: Any, val kind: Int, val adapter: Any?) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (holder) {
            is VideoPlayerController -> if (isPlaying) holder.startPlayback() else holder.pausePlayback()
            else -> (holder as VideoViewHolder).let { if (isPlaying) it.startPlay() else it.pausePlay() }
        }
    }
}
