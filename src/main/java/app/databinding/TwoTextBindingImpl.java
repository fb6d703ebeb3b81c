/*
 * Two-line binding that keeps one dirty-flag word. invalidateAll sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, and when bit 0x1 was set it
 * passes firstText to e_2.c. The constructor leaves the flags at 0, so that call runs only after
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.e_2;

public final class TwoTextBindingImpl extends TwoTextBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // Three view ids are mapped to slots 2 to 4.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131363288, 2);
    viewsWithIds.put(2131363229, 3);
    viewsWithIds.put(2131363116, 4);
  }

  public long mDirtyFlags;

  public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView firstText,
                            TextView secondText) {
    super(bindingComponent, root, firstText, secondText);
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step, and the copy is then tested outside the
    // lock. A flag set in between survives for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only firstText is passed, with 8. secondText is not touched on a rebind.
    if ((dirtyFlags & 0x1L) != 0) {
      e_2.c(firstText, 8, null, null);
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
