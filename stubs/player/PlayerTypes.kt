// Stand-ins for the player internals of ExoPlayer (private in ExoPlayerImpl) that the app's copies of its
// listener events name: the player's current media metadata.
package player

import com.google.android.exoplayer2.MediaMetadata

class PlayerController {
    var metadata: MediaMetadata = MediaMetadata.EMPTY
}

class PlayerCallbacks(val player: PlayerController)
