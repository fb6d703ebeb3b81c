/*
 * Concrete binding for a single-list layout built on BaseRecyclerItemBinding, with a static
 * one-entry id table and a dirty flag guarded by the instance lock. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding extends BaseRecyclerItemBinding {
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 public long dirtyFlags;
 static {
  // Maps the one view id to index 1; filled once at class load.
  viewIdIndex.put(2131362929, 1);
 }
 /**
  * Hands the root and the RecyclerView to the superclass constructor.
  */
 public RecyclerItemBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
  super(bindingComponent, root, recyclerView);
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    // Runs outside the synchronized block, after the flag is 1.
    requestRebind();
 }
 @Override
 public final void executeBindings() {
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
 /**
  * Returns true only between invalidateAll and the next executeBindings.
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
     * Accepts any id without storing it.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returns false, so no field change causes a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
