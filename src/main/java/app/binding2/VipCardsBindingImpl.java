/*
 * Concrete binding for the VIP cards layout, with no variables and no expressions. The constructor
 * forwards the ten views to VipCardsBinding and leaves the dirty flag at 0. invalidateAll sets the
 * flag to 1 before calling requestRebind, executeBindings resets it, and hasPendingBindings
 * reports any nonzero value. Reads and writes of the flag all lock on the instance.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.view.VipBarView;

public final class VipCardsBindingImpl extends VipCardsBinding {
  // Maps layout view ids to their slot in the bound view array.
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // Fourteen distinct ids take slots 1 through 14, more than the ten views the parent keeps in
    // fields.
    sViewIds.put(2131362373, 1);
    sViewIds.put(2131362428, 2);
    sViewIds.put(2131362994, 3);
    sViewIds.put(2131361957, 4);
    sViewIds.put(2131362989, 5);
    sViewIds.put(2131361956, 6);
    sViewIds.put(2131362993, 7);
    sViewIds.put(2131361959, 8);
    sViewIds.put(2131362990, 9);
    sViewIds.put(2131362429, 10);
    sViewIds.put(2131361955, 11);
    sViewIds.put(2131363360, 12);
    sViewIds.put(2131362451, 13);
    sViewIds.put(2131362046, 14);
  }

  /**
   * Stays 0 until invalidateAll writes 1.
   */
  public long mDirtyFlags;

  /**
   * Only resets the flag, because there is nothing to apply to the views.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * True for any nonzero flag, read under the instance lock.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * The flag is written under the lock, but requestRebind is called after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Does not invalidate, so a new binding reports nothing pending.
   */
  public VipCardsBindingImpl(DataBindingComponent bindingComponent, View root, MaterialCardView cardFour,
      MaterialCardView cardOne, MaterialCardView cardThree, MaterialCardView cardTwo,
      FrameLayout frameContainer, TextView titleText, LinearLayout rowOne, LinearLayout rowThree,
      LinearLayout rowTwo, VipBarView vipBar) {
    super(bindingComponent, root, cardFour, cardOne, cardThree, cardTwo, frameContainer, titleText, rowOne,
        rowThree, rowTwo, vipBar);
  }

    /**
     * Accepts any variable id and keeps nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No fields are watched, so this never asks for a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
