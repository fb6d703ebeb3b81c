package app.playback

/**
 * A player's audio-focus manager (ExoPlayer's AudioFocusManager, package-private there, so it is held as Any
 * and called by reflection).
 */
class PlaylistNavigator(private val focusManager: Any) {
    /** The player command for [playWhenReady] in [playbackState]. */
    fun resolveCommand(playbackState: Int, playWhenReady: Boolean): Int =
        focusManager.javaClass.getDeclaredMethod("updateAudioFocus", Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(focusManager, playWhenReady, playbackState) as Int
}
