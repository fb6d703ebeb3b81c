/*
 * Supplies a BaseDialogCallback bound to an AppCompatActivity whose state and visibility hooks
 * both do nothing, so any event that reaches it has no effect.
 */
package app.core.base;

import androidx.appcompat.app.AppCompatActivity;

public final class EmptyCallback extends BaseDialogCallback {
    public EmptyCallback(AppCompatActivity container) {
        super(container);
    }

    @Override // app.core.base.BaseDialogCallback
    public final void onStateChanged() {
    }

    @Override // app.core.base.BaseDialogCallback
    public final void onVisibilityChanged(boolean dismissed) {
    }
}
