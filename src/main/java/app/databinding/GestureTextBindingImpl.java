/*
 * Gesture pad binding that stores the views passed to it and keeps one dirty-flag word.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings only clears the flags, so a
 * rebind changes no view. hasPendingBindings is true from an invalidateAll until the next
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brisafen.lock.gesture_lock.gesture.GestureView;

public final class GestureTextBindingImpl extends GestureTextBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131363288, 1);
    viewsWithIds.put(2131363280, 2);
    viewsWithIds.put(2131362213, 3);
  }

  public long mDirtyFlags;

  public GestureTextBindingImpl(DataBindingComponent bindingComponent, View root,
                                GestureView gestureView, TextView firstText, TextView secondText) {
    // The flags start at their default of 0 and the root gets no tag here, so hasPendingBindings
    // is false until invalidateAll runs.
    super(bindingComponent, root, gestureView, firstText, secondText);
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock is the whole of a binding pass. The flags go back to 0 and no view
    // is updated.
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
