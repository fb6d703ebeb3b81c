/*
 * Concrete binding for the four-view constraint layout, which receives views that are already
 * found and forwards them unchanged to the parent. A single dirty flag, read and written only
 * under the instance lock, records whether a rebind is pending. invalidateAll sets it and asks for
 * a rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import frame.view.RtlImageView;

public final class ConstraintBindingImpl extends ConstraintBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * 0 when nothing is pending and 1 after invalidateAll; it starts at 0, so a fresh instance
     * reports no pending bindings.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362028, 1);
        sViewsWithIds.put(2131362271, 2);
        sViewsWithIds.put(2131363288, 3);
        sViewsWithIds.put(2131362203, 4);
    }

    public ConstraintBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintRoot,
            FrameLayout frameContainer, RtlImageView iconImage, TextView labelText) {
        super(bindingComponent, root, constraintRoot, frameContainer, iconImage, labelText);
    }

    @Override
    public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    }

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
      requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
