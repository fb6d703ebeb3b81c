/*
 * Concrete binding for the image-and-list layout. A static table maps three view ids to indexes,
 * and a lock-guarded dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageRecyclerBindingImpl extends ImageRecyclerBinding {
 /**
  * Three entries with indexes 1 to 3, filled once at class load and shared by all instances.
  */
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 public long dirtyFlags;
 static {
  viewIdIndex.put(2131362913, 1);
  viewIdIndex.put(2131362281, 2);
  viewIdIndex.put(2131362929, 3);
 }
 /**
  * Passes both views to ImageRecyclerBinding unchanged.
  */
 public ImageRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView, RecyclerView recyclerView) {
  super(bindingComponent, root,  imageView, recyclerView);
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    // Requested after the flag is set and the lock released.
    requestRebind();
 }
 /**
  * Clears the flag only; no view values are written.
  */
 @Override
 public final void executeBindings() {
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
 /**
  * True only while the flag is nonzero.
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
     * Accepts any id and discards the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returning false means no field change leads to a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
