// Stands in for the player's fast-seek overlay (not in any served library): the rewind and forward
// animations that a seek click plays.
package playerui

import android.animation.Animator

class FastSeekOverlay(val rewindAnimation: Animator, val forwardAnimation: Animator) {
    fun stopAnimations() {
        rewindAnimation.cancel()
        forwardAnimation.cancel()
    }
}
