/*
 * List binding that stores one RecyclerView and keeps one dirty-flag word. invalidateAll sets bit
 * 0x1 and requests a rebind. executeBindings only clears the flags, so a rebind leaves the list as
 * it is. hasPendingBindings is true between the two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // One view id is mapped to slot 1.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131362929, 1);
  }

  public long mDirtyFlags;

  public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView list) {
    // The flags start at 0, so hasPendingBindings is false until invalidateAll runs.
    super(bindingComponent, root, list);
  }

  @Override
  public void executeBindings() {
    // A pass only resets the flags. Adapter and item data are not touched here, so they must be
    // set on list by the caller.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
