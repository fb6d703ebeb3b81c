/*
 * Header binding built directly on ComponentBinding, so it holds no view fields of its own. A
 * static table maps five view ids to slots 1 to 5. A dirty flag under the instance lock records
 * whether invalidateAll has asked for a rebind that executeBindings has not yet cleared.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.ComponentBinding;

public final class ItemHeaderBindingImpl extends ComponentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363288, 1);
        sparseIntArray.put(2131363131, 2);
        sparseIntArray.put(2131363246, 3);
        sparseIntArray.put(2131363256, 4);
        sparseIntArray.put(2131363211, 5);
    }

    public ItemHeaderBindingImpl(View root, int numBindings, Object bindings) {
        // The root, binding count and bindings object go to ComponentBinding unchanged.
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
            // Set under the lock. requestRebind is called only after the block ends.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Every id is reported as handled and the value is not kept.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
