package player

import app.playback.PlaylistNavigator
import com.google.android.exoplayer2.SimpleExoPlayer

/** The viewer's video player: an ExoPlayer built from [builder]. */
@Suppress("DEPRECATION")
class VideoPlayer(builder: SimpleExoPlayer.Builder) : SimpleExoPlayer(builder) {
    // The optimizer inlined ExoPlayer's setPlayWhenReady into the gesture callbacks (GestureCallback); the
    // steps it calls are private in SimpleExoPlayer and ExoPlayerImpl, so they are reached by reflection.
    private val impl: Any = SimpleExoPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(this)!!

    /** The player's audio-focus manager. */
    @JvmField
    val navigator = PlaylistNavigator(impl.javaClass.getDeclaredField("audioFocusManager").apply { isAccessible = true }.get(impl)!!)

    /** Waits until the player's construction has finished. */
    fun preparePlayback() { SimpleExoPlayer::class.java.getDeclaredMethod("blockUntilConstructorFinished").apply { isAccessible = true }.invoke(this) }

    /** Throws when called off the player's application thread. */
    fun checkThread() { impl.javaClass.getDeclaredMethod("verifyApplicationThread").apply { isAccessible = true }.invoke(impl) }

    fun updatePlayWhenReady(playerCommand: Int, reason: Int, playWhenReady: Boolean) {
        impl.javaClass.getDeclaredMethod("updatePlayWhenReady", Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(impl, playWhenReady, playerCommand, reason)
    }
}
