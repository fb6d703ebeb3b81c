/*
 * A binding built on ComponentBinding that holds no views or variables. It tracks only a
 * pending-rebind flag, mDirtyFlags, which invalidateAll sets to 1, executeBindings clears and
 * hasPendingBindings reads, each inside synchronized(this). A static table of three int keys
 * mapped to 1 to 3 is filled at class load.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.ComponentBinding;

public final class ToolbarBindingImpl extends ComponentBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362913, 1);
    sViewsWithIds.put(2131362281, 2);
    sViewsWithIds.put(2131362929, 3);
  }

  public ToolbarBindingImpl(View root, int localFieldCount, Object bindingComponent) {
    // Passes root, count and component to ComponentBinding in the order received.
    super(root, localFieldCount, bindingComponent);
  }

  @Override
  public final void executeBindings() {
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
   * requestRebind runs after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    /**
     * Returns true for any variable id without storing it or raising the flag.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
