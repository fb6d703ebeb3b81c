package player

import com.google.android.exoplayer2.SimpleExoPlayer

/** The viewer's video player: an ExoPlayer built from [builder]. */
@Suppress("DEPRECATION")
class VideoPlayer(builder: SimpleExoPlayer.Builder) : SimpleExoPlayer(builder)
