/*
 * Toolbar binding that forwards nine views to ToolbarBinding and keeps one dirty-flag word.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings only clears the flags, so
 * titles and icons keep whatever the caller set. hasPendingBindings is true between those two
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;

public final class ToolbarBindingImpl extends ToolbarBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // Nine view ids are mapped to slots 2 to 10.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131361973, 2);
    viewsWithIds.put(2131361976, 3);
    viewsWithIds.put(2131361975, 4);
    viewsWithIds.put(2131361972, 5);
    viewsWithIds.put(2131362476, 6);
    viewsWithIds.put(2131362271, 7);
    viewsWithIds.put(2131363288, 8);
    viewsWithIds.put(2131362371, 9);
    viewsWithIds.put(2131363279, 10);
  }

  public long mDirtyFlags;

  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, View view, View icon, View title,
                            View divider, RtlImageView backIcon, AlphaImageView actionIcon,
                            AlphaSelfLinearLayout actionBar, TextView titleText, TextView subtitleText) {
    // Several parameters share the type View, so the compiler cannot catch a swapped argument
    // among view, icon, title and divider.
    super(bindingComponent, root, view, icon, title, divider, backIcon, actionIcon, actionBar, titleText,
        subtitleText);
  }

  @Override
  public void executeBindings() {
    // The only work in a pass is resetting the flags under the lock.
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
