/*
 * Binding for a layout with no bound variables, built directly on ComponentBinding. A static table
 * maps three view ids to slots 1 to 3. A single dirty flag, guarded by the instance monitor, is
 * set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it
 * is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.ComponentBinding;

public final class ActivityBindingImpl extends ComponentBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The methods here store only 0 or 1. A nonzero value means a rebind was requested and has not
     * run yet.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362501, 1);
        sparseIntArray.put(2131362489, 2);
        sparseIntArray.put(2131362436, 3);
    }

    public ActivityBindingImpl(View root, int numBindings, Object bindings) {
        super(root, numBindings, bindings);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock. requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Every variable id is accepted and its value is ignored, so callers always get true.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
