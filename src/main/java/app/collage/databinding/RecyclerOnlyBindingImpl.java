package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBindingImpl extends RecyclerOnlyBinding {
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 public long dirtyFlags;
 static {
  // Only one entry, its key mapped to index 1.
  viewIdIndex.put(2131362929, 1);
 }
 public RecyclerOnlyBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
  super(bindingComponent, root,  recyclerView);
 }
 @Override
 public final void u0() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    x0();
 }
 @Override
 public final void r0() {
  synchronized(this) {
        // Clears every bit, so t0 returns false until u0 runs again.
        dirtyFlags = 0;
    }
 }
 @Override
 public final boolean t0() {
  synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
 }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
