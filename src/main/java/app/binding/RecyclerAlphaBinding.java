/*
 * Binds a RecyclerView and two AlphaTextViews and sets nothing on them. invalidateAll stores 1 in
 * dirtyFlags and requests a rebind, executeBindings clears it, and hasPendingBindings tests it,
 * all under the same monitor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class RecyclerAlphaBinding extends RecyclerAlphaBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Indices 1 to 5 follow insertion order. SparseIntArray.put replaces the value of a key
        // already present.
        viewIdMap.put(2131363127, 1);
        viewIdMap.put(2131362929, 2);
        viewIdMap.put(2131362413, 3);
        viewIdMap.put(2131363116, 4);
        viewIdMap.put(2131363203, 5);
    }
    /**
     * Zero for a new instance, so nothing is pending until invalidateAll runs.
     */
    public long dirtyFlags;
    public RecyclerAlphaBinding(DataBindingComponent bindingComponent, View root, androidx.recyclerview.widget.RecyclerView listView, frame.view.alpha.AlphaTextView emptyText, frame.view.alpha.AlphaTextView retryText) {
        super(bindingComponent, root, listView, emptyText, retryText);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No observed fields exist, so no change can ask for a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
