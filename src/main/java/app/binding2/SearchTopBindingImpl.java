package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;

import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;

/**
 * Concrete binding for the search-page layout; it declares no variables, so its only state is a
 * dirty flag. The constructor forwards all seventeen views to SearchTopBinding and leaves the flag
 * at 0. invalidateAll sets the flag to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests for nonzero. All three share the instance lock.
 */
public final class SearchTopBindingImpl extends SearchTopBinding {
  // Maps layout view ids to their slot in the bound view array.
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // Eighteen distinct ids map to slots 1 through 18 in order.
    sViewIds.put(2131362525, 1);
    sViewIds.put(2131362271, 2);
    sViewIds.put(2131363288, 3);
    sViewIds.put(2131362362, 4);
    sViewIds.put(2131362327, 5);
    sViewIds.put(2131363278, 6);
    sViewIds.put(2131362041, 7);
    sViewIds.put(2131362042, 8);
    sViewIds.put(2131361922, 9);
    sViewIds.put(2131363334, 10);
    sViewIds.put(2131362929, 11);
    sViewIds.put(2131362361, 12);
    sViewIds.put(2131362444, 13);
    sViewIds.put(2131362308, 14);
    sViewIds.put(2131363159, 15);
    sViewIds.put(2131363158, 16);
    sViewIds.put(2131361864, 17);
    sViewIds.put(2131361865, 18);
  }

  /**
   * 0 means no rebind is pending, and invalidateAll writes 1.
   */
  public long mDirtyFlags;

  /**
   * There are no expressions to evaluate, so a rebind only resets the flag to 0.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Any nonzero flag means pending, and the value is read under the same lock that invalidateAll
   * writes under.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * The flag is set before requestRebind is called, and the lock is released before the call.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * All nineteen arguments are forwarded in the same order the parent declares, and the flag is
   * left at its default of 0.
   */
  public SearchTopBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
      ConstraintLayout rootLayout, CommonEditTopView editTopView, CommonSearchTopView searchTopView,
      RtlImageView backImage, ImageView iconImage, AlphaImageView actionOne,
      AlphaImageView actionThree, AlphaImageView actionTwo, LinearLayout bottomBar,
      RelativeLayout emptyLayout, FastScrollRecyclerView recyclerView, TextView textOne,
      TextView textThree, TextView textTwo, RtlTextView titleText, View divider) {
    super(bindingComponent, root, frameLayout, rootLayout, editTopView, searchTopView, backImage, iconImage,
        actionOne, actionThree, actionTwo, bottomBar, emptyLayout, recyclerView, textOne, textThree, textTwo,
        titleText, divider);
  }

    /**
     * Every variable id is accepted and nothing is stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Always false, because no field is observed.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
