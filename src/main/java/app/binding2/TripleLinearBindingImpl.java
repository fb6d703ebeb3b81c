package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaSelfLinearLayout;

/**
 * Expression-free binding for the three-layout view.
 */
public final class TripleLinearBindingImpl extends TripleLinearBinding  {

    // Maps layout view ids to their slot in the bound view array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Three ids map to slots 1 to 3. A repeated id would replace the earlier slot.
        sViewIds.put(2131362513, 1);
        sViewIds.put(2131362423, 2);
        sViewIds.put(2131362401, 3);
    }

    /**
     * Holds only 0 or 1.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // nothing to bind; just unset the dirty flag
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // test whether there are any pending bindings
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // used as a dirty flag
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so this binding's lock is not held while requestRebind runs.
        requestRebind();
    }

    /**
     * All three parameters share a type, so their order alone decides which field each view lands
     * in.
     */
    public TripleLinearBindingImpl(DataBindingComponent bindingComponent, View root, AlphaSelfLinearLayout firstLayout, AlphaSelfLinearLayout secondLayout, AlphaSelfLinearLayout thirdLayout) {
        super(bindingComponent, root, firstLayout, secondLayout, thirdLayout);
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
