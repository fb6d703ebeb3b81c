/*
 * A minimal binding over a root view supplied by the caller. It passes the field count and binding
 * component straight to the base. It keeps one dirty bit: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ComponentBindingImpl extends ComponentBinding {
    /**
     * Two view ids mapped to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362317, 1);
        sViewsWithIds.put(2131363131, 2);
    }

    /**
     * localFieldCount sets the size of the base's observable-listener array, but onFieldChange
     * below returns false for every field, so no field change ever marks this binding dirty.
     */
    public ComponentBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing else happens during a bind: the only effect is that hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
