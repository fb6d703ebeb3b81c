/*
 * Receives all four animator callbacks and ignores each of them; the kind value is only kept as a
 * property.
 */
package app.album.listener

import android.animation.Animator

class AlbumAnimatorListener(val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
