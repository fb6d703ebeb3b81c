/*
 * A concrete CropPanelBinding that binds no data: its only state is mDirtyFlags, which
 * invalidateAll sets to 1, executeBindings clears to 0 and hasPendingBindings tests for non-zero.
 * Each of these three methods touches the flag only inside synchronized(this), so they share one
 * lock per instance. setVariable and onFieldChange accept input without changing any view or the
 * flag. The constructor only forwards its 22 views to the parent, and a static SparseIntArray is
 * filled once when the class is initialised.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brinelin.image.crop.view.CropImageView;
import com.brisafen.common.view.VipLockView;

import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;

public final class CropPanelBindingImpl extends CropPanelBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    // Holds 26 distinct int keys paired with positions 1 through 26, in insertion order;
    // SparseIntArray.put replaces the value of a key already present, so a repeated key would
    // leave fewer entries.
    sViewsWithIds.put(2131362912, 1);
    sViewsWithIds.put(2131362271, 2);
    sViewsWithIds.put(2131363288, 3);
    sViewsWithIds.put(2131362359, 4);
    sViewsWithIds.put(2131362427, 5);
    sViewsWithIds.put(2131362055, 6);
    sViewsWithIds.put(2131361933, 7);
    sViewsWithIds.put(2131362524, 8);
    sViewsWithIds.put(2131362411, 9);
    sViewsWithIds.put(2131362433, 10);
    sViewsWithIds.put(2131362294, 11);
    sViewsWithIds.put(2131363144, 12);
    sViewsWithIds.put(2131362447, 13);
    sViewsWithIds.put(2131362309, 14);
    sViewsWithIds.put(2131363164, 15);
    sViewsWithIds.put(2131362402, 16);
    sViewsWithIds.put(2131362265, 17);
    sViewsWithIds.put(2131363096, 18);
    sViewsWithIds.put(2131362405, 19);
    sViewsWithIds.put(2131362274, 20);
    sViewsWithIds.put(2131363106, 21);
    sViewsWithIds.put(2131362195, 22);
    sViewsWithIds.put(2131362198, 23);
    sViewsWithIds.put(2131361865, 24);
    sViewsWithIds.put(2131361932, 25);
    sViewsWithIds.put(2131363361, 26);
  }

  public CropPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      FrameLayout bottomLayout, ConstraintLayout constraintRoot, CropImageView cropImageView,
      FrameLayout leftLayout, FrameLayout rightLayout, AppCompatImageView topButton,
      RtlImageView ivBack, AppCompatImageView flipButton, AppCompatImageView mirrorButton,
      AppCompatImageView resetButton, AlphaImageView previewImage, AlphaSelfLinearLayout toolSectionOne,
      AlphaSelfLinearLayout toolSectionTwo, AlphaSelfLinearLayout toolSectionThree,
      AlphaSelfLinearLayout toolSectionFour, LinearLayout controlBar, TextView titleText,
      TextView subtitleText, TextView hintText, TextView statusText, TextView valueText,
      VipLockView vipLockView) {
    // Passes every argument straight through in the same order, so CropPanelBinding's positional
    // assignment decides which field each view lands in.
    super(bindingComponent, root, bottomLayout, constraintRoot, cropImageView, leftLayout, rightLayout,
        topButton, ivBack, flipButton, mirrorButton, resetButton, previewImage, toolSectionOne,
        toolSectionTwo, toolSectionThree, toolSectionFour, controlBar, titleText, subtitleText,
        hintText, statusText, valueText, vipLockView);
  }

  /**
   * Clears the flag under the same lock that hasPendingBindings and invalidateAll use.
   */
  @Override
  public final void executeBindings() {
    // Resetting to 0 is the whole binding step and no view is updated; afterwards
    // hasPendingBindings returns false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Reads the flag under the lock, so a write made by executeBindings or invalidateAll on another thread is seen.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, so the check does not rely on invalidateAll
        // writing exactly 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Writing 1 while already 1 changes nothing, so several invalidateAll calls before
        // executeBindings leave one pending state, though requestRebind is still called each time.
        mDirtyFlags = 1;
    }
    // Called outside the synchronized block, so invalidateAll does not hold this object's monitor while requestRebind
    // runs.
    requestRebind();
  }

    /**
     * Returns true for every variable id and ignores the value, so the flag stays as it was.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returns false for every change, which tells ViewDataBinding that no rebind is needed; with 0
     * local fields declared by the parent there are no observed fields to report.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
