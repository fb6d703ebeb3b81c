/*
 * Settings binding that forwards fifteen views to SettingsBinding and keeps one dirty-flag word.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings only clears the flags, so the
 * switch state, label text and row visibility are left as they were. hasPendingBindings is true
 * from an invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class SettingsBindingImpl extends SettingsBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // Fifteen view ids are mapped to slots 1 to 15, one entry per slot.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131362407, 1);
    viewsWithIds.put(2131363326, 2);
    viewsWithIds.put(2131363031, 3);
    viewsWithIds.put(2131362394, 4);
    viewsWithIds.put(2131362518, 5);
    viewsWithIds.put(2131362517, 6);
    viewsWithIds.put(2131363331, 7);
    viewsWithIds.put(2131362449, 8);
    viewsWithIds.put(2131362419, 9);
    viewsWithIds.put(2131362448, 10);
    viewsWithIds.put(2131363166, 11);
    viewsWithIds.put(2131362499, 12);
    viewsWithIds.put(2131363344, 13);
    viewsWithIds.put(2131362452, 14);
    viewsWithIds.put(2131362446, 15);
  }

  public long mDirtyFlags;

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout,
                             AlphaSelfLinearLayout rowOne, AlphaSelfLinearLayout rowTwo,
                             AlphaSelfLinearLayout rowThree, AlphaSelfLinearLayout rowFour,
                             AlphaSelfLinearLayout rowFive, AlphaSelfLinearLayout rowSix,
                             AlphaSelfLinearLayout rowSeven, AlphaSelfLinearLayout rowEight,
                             AlphaSelfLinearLayout rowNine, SwitchCompat switchView, TextView label,
                             View divider, View divider2, View divider3) {
    // The arguments must keep the order of the SettingsBinding constructor. Swapping two rows of
    // the same type would compile but attach the wrong view to a field.
    super(bindingComponent, root, rootLayout, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven,
        rowEight, rowNine, switchView, label, divider, divider2, divider3);
  }

  @Override
  public void executeBindings() {
    // A pass consists only of the locked reset of the flags. No view is changed.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flags under the same lock that executeBindings clears them with, so a clear done
      // there is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only flag bit before requestRebind, so a pass that has already been scheduled
      // still finds work pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
