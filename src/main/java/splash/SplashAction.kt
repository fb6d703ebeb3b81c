package splash

import app.core.base.EmptyCallback
import com.brisafen.welcome.WelcomeActivity

/**
 * The welcome screen's callbacks, one class picked by kind: 0 is the log message for a launch that
 * only finishes, 1 builds the splash-screen hold, 2 and 3 run when the open ad or the last-unit
 * screen closes, and both go on to HomeActivity.
 */
class SplashAction(val activity: WelcomeActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "WelcomeActivityTT:: onBaseCreate: not task root, finish"
        1 -> EmptyCallback(activity)
        else -> activity.jumpToMainActivity()
    }
}
