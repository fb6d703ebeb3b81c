/*
 * A concrete FilterSeekbarBinding with no bound data. mDirtyFlags is its only state: invalidateAll
 * raises it to 1, executeBindings clears it and hasPendingBindings reads it, each under
 * synchronized(this). The constructor forwards its ten views unchanged, and a static table of 13
 * int keys mapped to positions 1 to 13 is built once at class load.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brinelin.image.filter.view.ChooseSeekbar;

import frame.view.alpha.AlphaLinearLayout;

public final class FilterSeekbarBindingImpl extends FilterSeekbarBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131361974, 1);
    sViewsWithIds.put(2131362412, 2);
    sViewsWithIds.put(2131362280, 3);
    sViewsWithIds.put(2131363110, 4);
    sViewsWithIds.put(2131362430, 5);
    sViewsWithIds.put(2131362494, 6);
    sViewsWithIds.put(2131362358, 7);
    sViewsWithIds.put(2131363245, 8);
    sViewsWithIds.put(2131362510, 9);
    sViewsWithIds.put(2131362453, 10);
    sViewsWithIds.put(2131362315, 11);
    sViewsWithIds.put(2131363176, 12);
    sViewsWithIds.put(2131362408, 13);
  }

  public FilterSeekbarBindingImpl(DataBindingComponent bindingComponent, View root,
      ChooseSeekbar chooseSeekbar, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon, AlphaLinearLayout firstOption, AlphaLinearLayout secondOption,
      AlphaLinearLayout thirdOption, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
    super(bindingComponent, root, chooseSeekbar, firstIcon, secondIcon, thirdIcon, firstOption,
        secondOption, thirdOption, firstLabel, secondLabel, thirdLabel);
  }

  /**
   * Clears the flag without updating any view, so a call right after invalidateAll turns
   * hasPendingBindings back to false.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Writing 1 again while already pending is harmless; the flag holds one bit of state, not
        // a count of invalidations.
        mDirtyFlags = 1;
    }
    // Called after leaving the synchronized block, so invalidateAll does not hold the lock while requestRebind runs.
    requestRebind();
  }

    /**
     * Accepts every variable id with true and stores nothing; onFieldChange below likewise never
     * reports a change.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
