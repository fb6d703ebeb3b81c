/*
 * A binding with no variables and no observed fields whose only state is the mDirtyFlags pending
 * flag. invalidateAll sets it to 1 and then calls requestRebind, executeBindings clears it to 0
 * without touching any view, and hasPendingBindings reports whether it is non-zero. All three
 * methods read or write the flag only inside synchronized(this). A static table holds one entry,
 * filled once at class load.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.ComponentBinding;

public final class ContainerBindingImpl extends ComponentBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362929, 1);
  }

  /**
   * Passes root, count and component to ComponentBinding in the order received.
   */
  public ContainerBindingImpl(View root, int localFieldCount, Object bindingComponent) {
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
   * The flag is set under the lock, and requestRebind is called after it is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    /**
     * Returns true for every variable id without keeping the value or raising the flag.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
