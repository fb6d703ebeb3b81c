/*
 * Concrete binding for the seek-and-list layout. A static table maps three view ids to indexes 1
 * to 3, and a dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings under the instance lock.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class SeekRecyclerBindingImpl extends SeekRecyclerBinding {
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 public long dirtyFlags;
 static {
  // Filled once at class load; put replaces the value of a key already present.
  viewIdIndex.put(2131362929, 1);
  viewIdIndex.put(2131362955, 2);
  viewIdIndex.put(2131363222, 3);
 }
 /**
  * Forwards the three views to SeekRecyclerBinding unchanged.
  */
 public SeekRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, AppCompatSeekBar seekBar, TextView titleView) {
  super(bindingComponent, root,  recyclerView, seekBar, titleView);
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    // Requested after the flag is 1 and the lock is released.
    requestRebind();
 }
 /**
  * Clears the flag without writing to any view.
  */
 @Override
 public final void executeBindings() {
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
 @Override
 public final boolean hasPendingBindings() {
  // Read under the same lock as the writes in invalidateAll and executeBindings, so another thread's last update is
  // visible here.
  synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
 }

    /**
     * Returns true for every id; the value is not stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returns false, so field changes cause no rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
