/*
 * Concrete edit form binding built around one dirty-flag word guarded by the instance lock.
 * invalidateAll sets bit 0x1 and asks the framework for a rebind. executeBindings takes and clears
 * the flags, and when bit 0x1 was set it passes six of the stored views to e_2.c with fixed
 * numbers. hasPendingBindings reports whether any flag is still set. The constructor leaves the
 * flags at zero, so the e_2.c calls run only after invalidateAll has been called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.e_2;

import frame.view.RtlEditView;
import frame.view.alpha.AlphaTextView;

public final class EditFormBindingImpl extends EditFormBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // Filled once when the class loads, with nine entries whose slot values run from 7 to 15.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131362028, 7);
    viewsWithIds.put(2131362403, 8);
    viewsWithIds.put(2131362271, 9);
    viewsWithIds.put(2131363288, 10);
    viewsWithIds.put(2131363156, 11);
    viewsWithIds.put(2131363103, 12);
    viewsWithIds.put(2131363262, 13);
    viewsWithIds.put(2131363130, 14);
    viewsWithIds.put(2131363104, 15);
  }

  /**
   * Bit 0x1 is the only bit this class sets or tests. It is read and written only inside
   * synchronized (this).
   */
  public long mDirtyFlags;

  public EditFormBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
                             RtlEditView input, LinearLayout firstBox, LinearLayout secondBox,
                             LinearLayout thirdBox, TextView label, AlphaTextView hint,
                             TextView value, TextView unit, TextView error, AlphaTextView action,
                             TextView footer) {
    // Only forwards the views. No root tag is set and invalidateAll is not called here, so
    // mDirtyFlags keeps its default of 0.
    super(bindingComponent, root, rootLayout, input, firstBox, secondBox, thirdBox, label, hint, value, unit,
        error, action, footer);
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags in one locked step. An invalidateAll that races with this call
    // either lands before the copy and is handled in this pass, or lands after the clear and
    // leaves the bit set for the next pass. The view calls below then run outside the lock.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // input and unit are passed with 12, and secondBox, thirdBox, value and error with 20. root,
      // firstBox, label, hint, action and footer are not touched here.
      e_2.c(input, 12, null, null);
      e_2.c(secondBox, 20, null, null);
      e_2.c(thirdBox, 20, null, null);
      e_2.c(value, 20, null, null);
      e_2.c(unit, 12, null, null);
      e_2.c(error, 20, null, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock that executeBindings uses to clear the flags, so a value written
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
      // Overwrites the flags rather than OR-ing into them, which is harmless because 0x1 is the
      // only bit in use. requestRebind then schedules executeBindings to run later.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    /**
     * Returns true for any variable id and keeps nothing. onFieldChange below returns false, so a
     * field change never marks this binding dirty.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
