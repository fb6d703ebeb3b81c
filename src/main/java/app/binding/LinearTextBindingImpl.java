/*
 * Concrete binding for the bar layout: views arrive through the constructor, four ids are paired
 * with slots 1 to 4, and one flag records a pending rebind between invalidateAll and
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class LinearTextBindingImpl extends LinearTextBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362295, 1);
        sViewsWithIds.put(2131363094, 2);
        sViewsWithIds.put(2131362476, 3);
        sViewsWithIds.put(2131362458, 4);
    }

    public LinearTextBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, rootLayout, titleText);
    }

    @Override
    public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    }

    /**
     * Returns true for any non-zero flag: after invalidateAll it is 1, after executeBindings it is
     * 0.
     */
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
