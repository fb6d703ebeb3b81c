package app.ui.binding;

import android.view.View;

import androidx.databinding.i_2;

/**
 * Declares no view fields, only the rebind flag and its three accessors.
 */
public final class PlaceholderBindingImpl extends i_2  {

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  /**
   * Passes its arguments through unchanged, already in the parent's order.
   */
  public PlaceholderBindingImpl(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }

  @Override
  public final void r0() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean t0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void u0() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    x0();
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
