/*
 * Base activity that owns a LifecycleRegistry and gives the decor view's pre-hierarchy key
 * handling first chance at each key event. For ordinary key events, KeyEventDispatcher then calls
 * back into superDispatchKeyEvent, which runs Activity's own dispatch.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.LifecycleOwner as t_2
import androidx.lifecycle.LifecycleRegistry as v_2
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.KeyEventDispatcher.Component as KeyEventComponent

abstract class BaseActivity : Activity(), t_2, KeyEventComponent {
    @JvmField
    val lifecycleRegistry: v_2 = v_2(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val view = getWindow().getDecorView()
        // dispatchKeyEvent is reached only when dispatchBeforeHierarchy does not consume the event.
        return KeyEventDispatcher.dispatchBeforeHierarchy(view, event) || KeyEventDispatcher.dispatchKeyEvent(
            this,
            view,
            this,
            event
        )
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val view = getWindow().getDecorView()
        if (KeyEventDispatcher.dispatchBeforeHierarchy(view, event)) {
            return true
        } else {
            return super.dispatchKeyShortcutEvent(event)
        }
    }

    /**
     * KeyEventDispatcher calls this as the Component. It must reach Activity's implementation,
     * because calling the overridden dispatchKeyEvent here would loop.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lifecycleFlag = ReportFragment.Companion
        // Adds the lifecycle-reporting fragment, so that activity lifecycle events are reported
        // without each subclass dispatching them.
        ReportFragment.injectIfNeededIn(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // The registry moves to CREATED before the state is saved, so observers see the activity
        // as no longer started once its state is saved.
        this.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}
