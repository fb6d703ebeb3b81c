/*
 * A concrete LabelsBinding whose only state is mDirtyFlags. invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings checks it, each under this object's lock. No text is ever set
 * on the three views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class LabelsBindingImpl extends LabelsBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    // Built once at class load with five entries, mapping int keys to positions 1 to 5.
    sViewsWithIds.put(2131363288, 1);
    sViewsWithIds.put(2131363131, 2);
    sViewsWithIds.put(2131363212, 3);
    sViewsWithIds.put(2131363213, 4);
    sViewsWithIds.put(2131363211, 5);
  }

  public LabelsBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(bindingComponent, root, titleText, subtitleText, footerText);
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
        // Tests for non-zero rather than for 1, and returns from inside the block so the lock is
        // released on either path.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the flag, then calls requestRebind outside the synchronized block.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    /**
     * Returns true for any id without keeping the variable or changing the flag.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
