package splash

import android.app.Activity

/**
 * Posted by WelcomeActivity one second after it starts HomeActivity; kind 1, the only one posted,
 * closes the welcome screen once HomeActivity is on top.
 */
class SplashRunnable(val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        activity.finish()
    }
}
