/*
 * Draws playback controls over a video player and keeps them in step with it: play and pause
 * buttons, skip buttons, a per-mille seek bar, time labels, a six-step speed picker and a
 * fullscreen button. The player arrives through setMediaPlayer and is cast to IjkVideoView
 * wherever play state or capabilities are read. While the controls are shown, updateRunnable
 * re-reads the position about once a second and hideRunnable hides them after a timeout;
 * seekListener stops that loop during a drag. updatePlayPauseState caches the play state in
 * lastPlayingState so views change only on a transition, while playStateListener hears every call.
 */
package com.brisafen.gallery.playcontrol

import listener.PlayStateListener
import listener.ScreenChangedListener
import player.MediaController
import player.MediaPlayerControl
import databinding.ControlViewBinding
import speed.SpeedOption
import app.core.logging.DelegateHolder
import logging.LoggerRegistry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil

import com.common.player.IjkVideoView
import com.brisafen.gallery.R

import java.util.Formatter
import java.util.Locale

class IjkControlView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), MediaController {
    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    /**
     * Null until setMediaPlayer; every method here that reads it checks for null first and then
     * returns or skips its work.
     */
    private var mediaPlayer: MediaPlayerControl? = null
    /**
     * Whether the controls are meant to be shown; updateRunnable stops reposting itself once this
     * is false.
     */
    private var controlsVisible = false

    // -1 until the first update, then 1 while playing and 0 while paused
    private var lastPlayingState = -1

    var playStateListener: PlayStateListener? = null

    var screenChangedListener: ScreenChangedListener? = null


    /**
     * Backing buffer for formatter; formatTime clears it before each call so results don't pile
     * up.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * True during a seek-bar drag; updateProgress then leaves the bar and labels alone so the
     * thumb isn't pulled back to the playing position.
     */
    private var seeking = false

    private val binding: ControlViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.control_view, this, true)

    private val speedViews: ArrayList<SpeedOption> = arrayListOf(
        SpeedOption(binding.tvSpeed1, 0.5f),
        SpeedOption(binding.tvSpeed2, 0.75f),
        SpeedOption(binding.tvSpeed3, 1.0f),
        SpeedOption(binding.tvSpeed4, 1.25f),
        SpeedOption(binding.tvSpeed5, 1.5f),
        SpeedOption(binding.tvSpeed6,       2f),
    )

    /**
     * Index 2 is the 1.0x option, so normal speed starts out highlighted.
     */
    private var currentSpeedView = speedViews[2]

    /**
     * Posted with a delay by showControls and scheduleHide, both of which remove it first so only
     * one hide is pending.
     */
    private val hideRunnable = Runnable { setShowHide(false) }

    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // A one-hour timeout keeps the controls up for the whole drag; onStopTrackingTouch
            // replaces it with 3 s.
            showControls(3600000L)
            seeking = true
            removeCallbacks(updateRunnable)
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val player = mediaPlayer
            // Progress set from code, such as by updateProgress, is ignored so it doesn't start a
            // seek.
            if (player == null || !fromUser) {
                return
            }
            // Maps per-mille progress to milliseconds: duration 90000 and progress 250 give 22500,
            // shown as "00:22".
            val position = player.duration * progress / 1000L
            player.seekTo(position)
            binding.tvPosition.text = formatTime(position)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Cleared before updateProgress, which would otherwise return early and leave the bar
            // where the finger let go.
            seeking = false
            updateProgress()
            updatePlayPauseState()
            showControls(3000L)
            post(updateRunnable)
        }
    }

    // Keeps the progress views in step with playback while the controls are shown
    private val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            val position = updateProgress()
            if (!seeking && controlsVisible) {
                // Aims the next tick at the next whole second: position 12340 gives a delay of 660
                // ms; a position of 0, as returned with no player or while seeking, gives 1000 ms.
                postDelayed(this, 1000L - position % 1000L)
            }
        }
    }

    init {
        // A maximum of 1000 makes progress per-mille of duration, which updateProgress and
        // seekListener both assume.
        binding.seekBar.max = 1000
        // 0.75 and 1.25 need two decimals, the others one, giving labels such as "0.5x" and
        // "0.75x".
        binding.tvSpeed1.text = String.format("%.1fx", 0.5f)
        binding.tvSpeed2.text = String.format("%.2fx", 0.75f)
        binding.tvSpeed3.text = String.format("%.1fx", 1.0f)
        binding.tvSpeed4.text = String.format("%.2fx", 1.25f)
        binding.tvSpeed5.text = String.format("%.1fx", 1.5f)
        binding.tvSpeed6.text = String.format("%.1fx", 2f)
        refreshSpeedState()

        binding.ivPlayPause.setOnClickListener { doPauseResume() }
        binding.ivPlay.setOnClickListener { doPauseResume() }
        // Offsets are taken from the position at click time, 15 s ahead and 5 s back, and are not
        // clamped here.
        binding.ivForward.setOnClickListener {
            mediaPlayer?.let { it.seekTo(it.currentPosition + 15000L) }
            updateProgress()
        }
        binding.ivBackward.setOnClickListener {
            mediaPlayer?.let { it.seekTo(it.currentPosition - 5000L) }
            updateProgress()
        }
        // ivSpeed opens the speed panel and speedMask closes it, both through scheduleHide.
        binding.ivSpeed.setOnClickListener { scheduleHide(true) }
        binding.speedMask.setOnClickListener { scheduleHide(false) }
        binding.ivFullScreen.setOnClickListener {
            screenChangedListener?.invoke()
        }

        for (info in speedViews) {
            val view = info.view
            view.setOnClickListener { setSpeed(info) }
        }

        binding.seekBar.setOnSeekBarChangeListener(seekListener)
    }

    /**
     * Enables each button from the player's capabilities; the seek bar stays usable if seeking
     * works in either direction.
     */
    fun refreshButtonStates() {
        try {
            val player = mediaPlayer
            if (player != null) {
                player as IjkVideoView
                binding.ivPlayPause.isEnabled = player.canPause
                binding.ivPlay.isEnabled = player.canPause
                binding.ivBackward.isEnabled = player.canSeekBackward
                binding.ivForward.isEnabled = player.canSeekForward
                binding.seekBar.isEnabled = player.canSeekBackward || player.canSeekForward
            }
        } catch (e: IncompatibleClassChangeError) {

            // Only IncompatibleClassChangeError is caught; it is printed and the buttons keep
            // their previous state.
            e.printStackTrace()
        }
    }

    private fun setSpeed(speedOption: SpeedOption) {
        // The message is built on the first logger pass and reused for the rest of
        // LoggerRegistry.loggers.
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.isEnabled()) {
                    message = "IjkVideoViewTT:: setSpeed: speed: ${speedOption.speed}"
                }
                logger.log(3, message, null)
            }
        }
        // Recolors the options, applies the rate to the player, then closes the speed panel.
        this.currentSpeedView = speedOption
        refreshSpeedState()
        val player = this.mediaPlayer
        player?.setSpeed(speedOption.speed)
        this.scheduleHide(false)
    }

    /**
     * Records the requested visibility, then derives the views from it together with the live play
     * state.
     */
    private fun setShowHide(flag: Boolean) {
        this.controlsVisible = flag
        val player = this.mediaPlayer
        val isPlaying = (player != null) && (
            (player as IjkVideoView).isPlaying()
        )
        DelegateHolder.debug { "IjkVideoViewTT:: setShowHide: $flag, lastPlayingState: $lastPlayingState" }
        binding.ivPlayPause.visibility = if (isPlaying) View.GONE else View.VISIBLE
        // Both bars show only when requested and playing; while paused they are hidden and
        // ivPlayPause is shown instead.
        binding.clBottom.visibility = if (!flag || !isPlaying) View.GONE else View.VISIBLE
        binding.clTop.visibility = if (!flag || !isPlaying) View.GONE else View.VISIBLE

        // Hiding the controls also closes the speed panel.
        if (!flag) {
            this.scheduleHide(false)
        }
    }

    /**
     * Toggles playback and then refreshes the play-state views and listener.
     */
    fun doPauseResume() {
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.isEnabled()) {
                    message = "IjkVideoViewTT:: doPauseResume: "
                }
                logger.log(3, message, null)
            }
        }
        val isPlaying = this.mediaPlayer
        if (isPlaying != null) {
            isPlaying as IjkVideoView
            if (isPlaying.isPlaying()) {
                isPlaying.pause()
            } else {
                isPlaying.start()
            }
            this.updatePlayPauseState()
        }
    }

    fun hide() {
        this.setShowHide(false)
    }

    fun refreshSpeedState() {
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.isEnabled()) {
                    message = "IjkVideoViewTT:: refreshSpeedState: ${currentSpeedView.speed}"
                }
                logger.log(3, message, null)
            }
        }
        for (viewInfo in this.speedViews) {
            val isCurrent = this.currentSpeedView == viewInfo
            val view = viewInfo.view
            if (isCurrent) {
                view.setTextColor(this.context.getColor(R.color.speed_selected))
            } else {
                view.setTextColor(this.context.getColor(R.color.speed_normal))
            }
        }
    }

    /**
     * Re-syncs progress (if asked), play state and visibility without changing whether controls
     * are requested.
     */
    fun updateState(showProgress: Boolean) {
        if (showProgress) {
            updateProgress()
        }
        updatePlayPauseState()

        setShowHide(controlsVisible)
    }

    /**
     * Returns the position it displayed, or 0 with no player or during a drag, which
     * updateRunnable uses for its delay.
     */
    fun updateProgress(): Long {
        val player = this.mediaPlayer

        if (player != null && !this.seeking) {

            val position = player.currentPosition

            val duration = player.duration

            DelegateHolder.debug { "IjkVideoViewTT:: updateProgress: position: $position, duration: $duration" }

            // Unknown or zero duration leaves the bar as it was and avoids dividing by zero;
            // position 30000 of 120000 gives 250.
            if (duration > 0L) {
                val progress = 1000L * position / duration


                binding.seekBar.progress = progress.toInt()
            }

            val bufferProgress:Int = player.bufferPercentage
            // Scales the 0–100 buffer percentage to the bar's 0–1000 range.
            binding.seekBar.secondaryProgress = bufferProgress * 10

            binding.tvDuration.text = this.formatTime(duration)
            binding.tvPosition.text = this.formatTime(position)

            return position
        } else {
            return 0L
        }
    }

    /**
     * Shows the controls and restarts the update loop; progress and buttons are refreshed only
     * when coming from hidden.
     */
    fun showControls(timeout: Long) {
        if (!this.controlsVisible) {
            updateProgress()
            this.refreshButtonStates()
        }
        this.setShowHide(true)

        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.isEnabled()) {
                    message = "IjkVideoViewTT:: show: "
                }
                logger.log(3, message, null)
            }
        }

        this.updatePlayPauseState()
        // Removing first keeps a single update loop running.
        this.removeCallbacks(this.updateRunnable)
        this.post(this.updateRunnable)
        // A timeout of 0 schedules no auto-hide and leaves any pending hide in place.
        if (timeout != 0L) {
            this.removeCallbacks(this.hideRunnable)
            this.postDelayed(this.hideRunnable, timeout)
        }
    }

    /**
     * true opens and false closes the speed panel, after a 100 ms delay and with the highlight
     * refreshed first.
     */
    fun scheduleHide(showImmediately: Boolean) {
        this.refreshSpeedState()

        this.postDelayed({
            binding.llSpeed.visibility = if (showImmediately) View.VISIBLE else View.GONE
        }, 100L)

        if (showImmediately) {
            this.removeCallbacks(this.hideRunnable)
            // While the panel is open the auto-hide is pushed out to 100 s.
            this.postDelayed(this.hideRunnable, 100000L)
        }
    }

    /**
     * 3725000 ms gives 3725 s, shown as "1:02:05"; under an hour 65000 ms gives "01:05".
     */
    fun formatTime(ms: Long): String {
        val totalSeconds = ms / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        this.formatBuilder.setLength(0)
        return if (hours > 0L) {
            this.formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            this.formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    fun updatePlayPauseState() {
        val player = this.mediaPlayer
        if (player != null) {
            val isPlaying = (player as IjkVideoView).isPlaying()
            DelegateHolder.debug { "IjkVideoViewTT:: updatePlayPauseState: isPlaying: $isPlaying, lastPlayingState: $lastPlayingState" }
            // Views change on the first call and on a real play/pause transition only.
            if (lastPlayingState == -1 || isPlaying != (lastPlayingState == 1)) {
                lastPlayingState = if (isPlaying) 1 else 0
                binding.ivPlayPause.visibility = if (isPlaying) View.GONE else View.VISIBLE
                binding.ivPlay.setImageResource(if (isPlaying) R.drawable.novel_pause else R.drawable.novel_play)
                binding.clBottom.visibility = if (isPlaying) View.VISIBLE else View.GONE

                binding.progressView.setInterceptProgress(!isPlaying)

                // setShowHide runs last, so its choices for ivPlayPause and clBottom are the ones
                // that remain.
                setShowHide(controlsVisible && !isPlaying)

                if (DelegateHolder.isEnabled()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null && DelegateHolder.isEnabled()) {
                            message = "IjkVideoViewTT:: updatePausePlay: playStateListener.isPlaying: $isPlaying"
                        }
                        logger.log(3, message, null)
                    }
                }
            }
            // Called on every update, not only on transitions.
            playStateListener?.invoke(isPlaying)
        }
    }

    /**
     * Shows the controls for 2.5 s and returns false so the event is not consumed.
     */
    override fun onTrackballEvent(event: MotionEvent): Boolean {
        this.showControls(2500L)
        return false
    }

    /**
     * Child buttons are set from the player's capabilities, not from the enabled argument.
     */
    override fun setEnabled(enabled: Boolean) {
        this.refreshButtonStates()
        super.setEnabled(enabled)
    }

    /**
     * Syncs play state and progress at once so the controls reflect the new player before any
     * show.
     */
    override fun setMediaPlayer(player: MediaPlayerControl) {
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.isEnabled()) {
                    message = "IjkVideoViewTT:: setMediaPlayer: "
                }
                logger.log(3, message, null)
            }
        }
        this.mediaPlayer = player
        this.updatePlayPauseState()

        this.updateProgress()
    }
}
