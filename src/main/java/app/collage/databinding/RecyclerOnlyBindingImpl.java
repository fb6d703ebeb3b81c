/*
 * Concrete binding for the recycler-only layout: a one-entry static id table plus a dirty flag
 * that invalidateAll sets to 1 and executeBindings clears, both under the instance lock.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBindingImpl extends RecyclerOnlyBinding {
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 public long dirtyFlags;
 static {
  // Maps the one view id to index 1.
  viewIdIndex.put(2131362929, 1);
 }
 /**
  * Forwards the RecyclerView to RecyclerOnlyBinding.
  */
 public RecyclerOnlyBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
  super(bindingComponent, root,  recyclerView);
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    // Requested only after the flag write is done and the lock dropped.
    requestRebind();
 }
 @Override
 public final void executeBindings() {
  synchronized(this) {
        // Clears every bit, so hasPendingBindings returns false until invalidateAll runs again.
        dirtyFlags = 0;
    }
 }
 /**
  * Reads the flag under the lock; any nonzero value means pending.
  */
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
     * Returns true for any id; the value is dropped.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returning false means field changes never request a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
