/*
 * One-shot layout listener: once the view is attached, it removes itself and either parks the
 * holder on the controller while the exit dialog is showing, or takes the controller's exit
 * callback and posts a RemoveBgTask with it on the next animation frame.
 */
package app.splash

import android.view.View
import app.main.MultiHolder
import provider.ViewProvider
import app.removebg.handlers.RemoveBgTask

internal class PendingExitListener(
    private val controller: AnimatedView,
    private val holder: MultiHolder,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Layouts before attachment are ignored and the listener stays registered.
        if (!view.isAttachedToWindow) return
        view.removeOnLayoutChangeListener(this)

        if ((controller.state as ExitDialog).isShowing()) {
            controller.pendingHolder = holder
            return
        }

        // Clearing the callback means it runs at most once, and no callback means nothing is
        // posted.
        val callback = controller.exitCallback ?: return;
        controller.exitCallback = null;
        (holder.value as ViewProvider).provideView().postOnAnimation(RemoveBgTask(holder, 11, callback))
    }
}
