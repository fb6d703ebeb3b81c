/*
 * Concrete binding for the three-frame layout that forwards the views it is given to the parent.
 * It keeps one dirty flag guarded by the instance lock. invalidateAll raises the flag and requests
 * a rebind, executeBindings lowers it, and hasPendingBindings reads it; no view is changed along
 * that path.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ConstraintFramesBindingImpl extends ConstraintFramesBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Slots 1 to 4 are unique; SparseIntArray.put replaces the value for a repeated id, so
        // adding an id twice would keep only its last slot.
        sViewsWithIds.put(2131362190, 1);
        sViewsWithIds.put(2131362201, 2);
        sViewsWithIds.put(2131363231, 3);
        sViewsWithIds.put(2131362191, 4);
    }

    public ConstraintFramesBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, TextView labelText) {
        super(bindingComponent, root, rootLayout, firstFrame, secondFrame, thirdFrame, labelText);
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
