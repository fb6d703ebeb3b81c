/*
 * Concrete binding for the single-list layout, with a one-entry static id table and a dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings reads under the instance
 * lock.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerBinding {
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 public long dirtyFlags;
 static {
  // The only entry, mapping one view id to index 1.
  viewIdIndex.put(2131362929, 1);
 }
 public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
  super(bindingComponent, root,  recyclerView);
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        // Sets 1, so hasPendingBindings turns true before the rebind is requested.
        dirtyFlags = 0x1L;
    }
    requestRebind();
 }
 @Override
 public final void executeBindings() {
  // Resets to 0, ending the pending state until the next invalidateAll.
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
 @Override
 public final boolean hasPendingBindings() {
  synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
 }

    /**
     * Accepts every id; the value is ignored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No field change leads to a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
