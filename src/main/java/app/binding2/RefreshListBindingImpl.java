/*
 * Concrete binding for the refreshable list layout, with no variables and no expressions. It
 * passes its eleven views to RefreshListBinding and tracks rebinds with one flag. invalidateAll
 * writes 1 and then calls requestRebind, executeBindings resets the flag to 0, and
 * hasPendingBindings reports whether it is nonzero. Every access happens under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisafen.common.view.CustomRecyclerView;

import frame.view.RtlTextView;

public final class RefreshListBindingImpl extends RefreshListBinding {
  // Maps layout view ids to their slot in the bound view array.
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // Eleven distinct ids take slots 1 through 11.
    sViewIds.put(2131362196, 1);
    sViewIds.put(2131362525, 2);
    sViewIds.put(2131362362, 3);
    sViewIds.put(2131363248, 4);
    sViewIds.put(2131362283, 5);
    sViewIds.put(2131362876, 6);
    sViewIds.put(2131362929, 7);
    sViewIds.put(2131362445, 8);
    sViewIds.put(2131363230, 9);
    sViewIds.put(2131362006, 10);
    sViewIds.put(2131362323, 11);
  }

  /**
   * Defaults to 0, so a freshly built binding has nothing pending.
   */
  public long mDirtyFlags;

  /**
   * Has no expressions to apply, so it only clears the flag, which lets hasPendingBindings return
   * false afterwards.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * True while a rebind requested through invalidateAll has not been executed.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * The flag is set before requestRebind is called, and requestRebind runs without this binding's lock held.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Does not call invalidateAll, so the flag stays at 0 until a caller invalidates.
   */
  public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
      RelativeLayout headerLayout, FrameLayout frameLayout, ImageView imageOne,
      AppCompatImageView imageTwo, ImageView imageThree, LinearLayout bottomBar,
      SwipeRefreshLayout refreshLayout, CustomRecyclerView recyclerView, TextView emptyText,
      RtlTextView titleText) {
    super(bindingComponent, root, rootLayout, headerLayout, frameLayout, imageOne, imageTwo, imageThree,
        bottomBar, refreshLayout, recyclerView, emptyText, titleText);
  }

    /**
     * Accepts any variable id without storing it.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No fields are observed, so a change never causes a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
