/*
 * Concrete seven-row menu binding with no variables. It passes the rows up unchanged, records
 * seven view ids against slots 1 to 7 in a static table, and keeps one dirty flag under the
 * instance lock for pending rebinds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class ItemMenuBindingImpl extends ItemMenuBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll writes 1 and executeBindings writes 0, each under synchronized (this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362461, 1);
        sparseIntArray.put(2131362477, 2);
        sparseIntArray.put(2131362487, 3);
        sparseIntArray.put(2131362469, 4);
        sparseIntArray.put(2131362431, 5);
        sparseIntArray.put(2131362502, 6);
        sparseIntArray.put(2131362479, 7);
    }

    public ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, AlphaSelfLinearLayout alphaSelfLinearLayout, AlphaSelfLinearLayout alphaSelfLinearLayout2, AlphaSelfLinearLayout alphaSelfLinearLayout3, AlphaSelfLinearLayout alphaSelfLinearLayout4, AlphaSelfLinearLayout alphaSelfLinearLayout5, AlphaSelfLinearLayout alphaSelfLinearLayout6, AlphaSelfLinearLayout alphaSelfLinearLayout7) {
        // Rows go up in argument order, so the first becomes itemOne and the seventh itemSeven.
        super(bindingComponent, root, alphaSelfLinearLayout, alphaSelfLinearLayout2, alphaSelfLinearLayout3, alphaSelfLinearLayout4, alphaSelfLinearLayout5, alphaSelfLinearLayout6, alphaSelfLinearLayout7);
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
            // Reading under the same lock means a flag set on another thread is seen here.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock. requestRebind runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any variable id returns true and the value is ignored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
