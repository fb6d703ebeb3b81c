/*
 * Moves the touch view to fractions of its ViewGroup parent's size, then makes it fully opaque.
 */
package touch

import android.view.ViewGroup
import app.logging.LoggerRegistry
import com.brisafen.secret.ui.view.SecretTouchView

class SecretTouchMoveRunnable(val touchView: SecretTouchView, val offsetXRatio: Float, val offsetYRatio: Float) : Runnable {

    override fun run() {
        val touch = touchView
        val parent = touch.parent as ViewGroup
        LoggerRegistry.root.debug { "onWindowChanged: parent: " + parent.width + ", " + parent.height }
        // With offsetXRatio 0.5 and a parent 1080 pixels wide, x becomes 540.
        touch.moveToPosition(parent.width * offsetXRatio, parent.height * offsetYRatio)
        touch.alpha = 1.0f
    }
}
