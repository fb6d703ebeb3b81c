/*
 * Animation binding that stores its two views and keeps one dirty-flag word. invalidateAll sets
 * bit 0x1 and requests a rebind. executeBindings only clears the flags, so a rebind updates no
 * view. hasPendingBindings reports whether that clear has happened since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import frame.view.alpha.AlphaSelfRelativeLayout;

public final class LottieBindingImpl extends LottieBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // Six view ids are mapped to slots 1 to 6.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131363288, 1);
    viewsWithIds.put(2131363280, 2);
    viewsWithIds.put(2131362892, 3);
    viewsWithIds.put(2131362277, 4);
    viewsWithIds.put(2131362276, 5);
    viewsWithIds.put(2131362534, 6);
  }

  public long mDirtyFlags;

  public LottieBindingImpl(DataBindingComponent bindingComponent, View root,
                           LottieAnimationView animation, AlphaSelfRelativeLayout container) {
    // The flags stay at 0 after construction, so no pass is pending until invalidateAll is called.
    super(bindingComponent, root, animation, container);
  }

  @Override
  public void executeBindings() {
    // A pass consists only of resetting the flags under the lock, which makes hasPendingBindings
    // false again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending. Since only 0x1 is ever stored, this is true exactly
      // between invalidateAll and the next executeBindings.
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
