/*
 * A concrete SeekbarPanelBinding that binds no values to its five views. It keeps one
 * pending-rebind flag, mDirtyFlags, which hasPendingBindings, executeBindings and invalidateAll
 * read and write under synchronized(this). The constructor forwards its arguments unchanged, and a
 * static table is filled once at class load.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;

public final class SeekbarPanelBindingImpl extends SeekbarPanelBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    // Six entries, with keys mapped to positions 1 to 6; put replaces the value if a key repeats.
    sViewsWithIds.put(2131362512, 1);
    sViewsWithIds.put(2131362960, 2);
    sViewsWithIds.put(2131363263, 3);
    sViewsWithIds.put(2131362531, 4);
    sViewsWithIds.put(2131362962, 5);
    sViewsWithIds.put(2131363299, 6);
  }

  public SeekbarPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      LinearLayout container, AppCompatSeekBar firstSeekBar, AppCompatSeekBar secondSeekBar,
      TextView firstValueText, TextView secondValueText) {
    super(bindingComponent, root, container, firstSeekBar, secondSeekBar, firstValueText, secondValueText);
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag; the seek bars and texts keep whatever values other code gave them.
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

  /**
   * Sets the flag to 1, so hasPendingBindings returns true until executeBindings runs, then calls requestRebind outside the lock.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
