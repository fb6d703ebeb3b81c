package splash

import android.animation.ValueAnimator
import android.app.Activity
import app.welcome.WelcomeActivityBinding

/**
 * Runs the splash layout's progress bar from 0 to full over the splash wait; WelcomeActivity's
 * finish cancels it.
 */
class SplashDelayTask(val activity: Activity, val binding: WelcomeActivityBinding, delayTime: Long) {
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).setDuration(delayTime)

    init {
        val progressBar = binding.progressBar
        progressBar.isIndeterminate = false
        progressBar.max = 100
        animator.addUpdateListener { progressBar.progress = it.animatedValue as Int }
        animator.start()
    }

    fun cancel() {
        animator.cancel()
    }
}
