/*
 * A concrete RecyclerSeekbarBinding that binds nothing to its two views. mDirtyFlags, guarded by
 * synchronized(this), records whether invalidateAll has run since the last executeBindings, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSeekbarBindingImpl extends RecyclerSeekbarBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    // Two entries added once at class initialisation, mapping int keys to 1 and 2.
    sViewsWithIds.put(2131362929, 1);
    sViewsWithIds.put(2131362953, 2);
  }

  public RecyclerSeekbarBindingImpl(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, AppCompatSeekBar seekBar) {
    super(bindingComponent, root, recyclerView, seekBar);
  }

  @Override
  public final void executeBindings() {
    // Because the reset holds the lock, a concurrent invalidateAll lands either before it and is
    // cleared, or after it and stays pending.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the flag to 1, then calls requestRebind without holding the lock.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
