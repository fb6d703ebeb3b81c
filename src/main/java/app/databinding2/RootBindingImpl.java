/*
 * Supplies the concrete binding over RootBinding with the same dirty-bit cycle as the other
 * bindings. One long guarded by synchronized(this) is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings. No views are written during execution.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class RootBindingImpl extends RootBinding {
    /// View IDs
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363320, 1);
        viewIdMap.put(2131362345, 2);
        viewIdMap.put(2131362028, 3);
        viewIdMap.put(2131362953, 4);
        viewIdMap.put(2131362987, 5);
        viewIdMap.put(2131361993, 6);
        viewIdMap.put(2131362360, 7);
        viewIdMap.put(2131362367, 8);
        viewIdMap.put(2131362310, 9);
        viewIdMap.put(2131362273, 10);
        viewIdMap.put(2131362344, 11);
        viewIdMap.put(2131362026, 12);
        viewIdMap.put(2131363266, 13);
        viewIdMap.put(2131363201, 14);
        viewIdMap.put(2131363098, 15);
        viewIdMap.put(2131362023, 16);
        viewIdMap.put(2131362514, 17);
        viewIdMap.put(2131363267, 18);
        viewIdMap.put(2131363268, 19);
        viewIdMap.put(2131363269, 20);
        viewIdMap.put(2131363270, 21);
        viewIdMap.put(2131363271, 22);
        viewIdMap.put(2131363272, 23);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending, and only invalidateAll sets it in this class.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole body, because setVariable stores nothing and there is nothing
            // to evaluate.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 0, then calls requestRebind after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The names are swapped relative to the parent. This root goes to the base's rootView slot,
     * and this rootView becomes the stored root field.
     */
    public RootBindingImpl(DataBindingComponent bindingComponent, View root, View rootView) {
        super(bindingComponent, root, rootView);
    }

    public long dirtyFlags;

    /**
     * Accepts any id and keeps nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Never reports a change.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
