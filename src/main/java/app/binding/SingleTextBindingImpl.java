/*
 * The concrete single-text binding, taking its one view from the caller. It keeps a one-bit dirty
 * flag under the object lock: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. No view is changed by a bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SingleTextBindingImpl extends SingleTextBinding {
    /**
     * Two view ids mapped to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 1 while a rebind is pending, otherwise 0; it is 0 right after construction.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362866, 1);
        sViewsWithIds.put(2131363222, 2);
    }

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView captionView) {
        super(bindingComponent, root, captionView);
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
            // Clearing the flag is the whole bind, so hasPendingBindings turns false until the
            // next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
