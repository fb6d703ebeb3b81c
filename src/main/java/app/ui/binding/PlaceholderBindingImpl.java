/*
 * A minimal ViewDataBinding that holds no views and binds no data; it tracks only whether a rebind
 * is pending, through mDirtyFlags read and written under synchronized(this).
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PlaceholderBindingImpl extends ViewDataBinding  {

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  public PlaceholderBindingImpl(View root, int localFieldCount, Object bindingComponent) {
    // Reorders the arguments into ViewDataBinding's order of component, root and local field
    // count, because the caller supplies root first and component last.
    super(bindingComponent, root, localFieldCount);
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
