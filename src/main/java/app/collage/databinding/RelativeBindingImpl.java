/*
 * Concrete binding for the relative layout, with a static table of four view ids and a dirty flag
 * under the instance lock. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it without writing to views, and hasPendingBindings reports it.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public final class RelativeBindingImpl extends RelativeBinding {
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 public long dirtyFlags;
 static {
  // Four entries with indexes 1 to 4, loaded once per class and shared by all instances.
  viewIdIndex.put(2131362278, 1);
  viewIdIndex.put(2131362907, 2);
  viewIdIndex.put(2131362901, 3);
  viewIdIndex.put(2131362420, 4);
 }
 /**
  * Passes the four views to RelativeBinding in the order received, which decides what its getters
  * return.
  */
 public RelativeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, LinearLayout linearLayout, RelativeLayout firstRelative, RelativeLayout secondRelative) {
  super(bindingComponent, root,  imageView, linearLayout, firstRelative, secondRelative);
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    // Called after leaving the lock, with the flag already 1.
    requestRebind();
 }
 /**
  * Example: after invalidateAll the flag is 1; this sets it to 0.
  */
 @Override
 public final void executeBindings() {
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
 @Override
 public final boolean hasPendingBindings() {
  // Checked under the lock; returns true for any nonzero value, so this is true after invalidateAll and false
  // after executeBindings.
  synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
 }

    /**
     * Reports every variable as accepted without storing it.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returns false, so no field change requests a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
