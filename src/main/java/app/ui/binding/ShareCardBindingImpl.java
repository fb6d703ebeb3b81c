/*
 * A concrete ShareCardBinding that binds no data to its 11 views. Its state is one flag,
 * mDirtyFlags: invalidateAll sets it to 1 and then calls requestRebind, executeBindings sets it to
 * 0, and hasPendingBindings returns whether it is non-zero. All three methods guard the flag with
 * this object's monitor. setVariable and onFieldChange neither store input nor touch the flag, and
 * a static table of 11 entries is built once at class load.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.brisafen.common.share.ShareViewGroup;
import com.brisafen.common.view.VipBarView;

import frame.view.RtlImageView;
import frame.view.indicator.AVLoadingIndicatorView;

public final class ShareCardBindingImpl extends ShareCardBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    // Keys map to positions 1 through 11 in insertion order.
    sViewsWithIds.put(2131362912, 1);
    sViewsWithIds.put(2131362271, 2);
    sViewsWithIds.put(2131362313, 3);
    sViewsWithIds.put(2131362532, 4);
    sViewsWithIds.put(2131361958, 5);
    sViewsWithIds.put(2131362318, 6);
    sViewsWithIds.put(2131363274, 7);
    sViewsWithIds.put(2131362967, 8);
    sViewsWithIds.put(2131363360, 9);
    sViewsWithIds.put(2131362046, 10);
    sViewsWithIds.put(2131362496, 11);
  }

  public ShareCardBindingImpl(DataBindingComponent bindingComponent, View root,
      MaterialCardView cardView, FrameLayout frameContainer, RtlImageView backIcon,
      AppCompatImageView closeIcon, ImageView thumbnail, ScaleImageLinearLayout scaleContainer,
      AVLoadingIndicatorView loadingIndicator, RelativeLayout relativeContainer,
      ShareViewGroup shareGroup, TextView shareLabel, VipBarView vipBar) {
    // Arguments pass through in the declared order, so ShareCardBinding's positional assignment
    // decides the field each view lands in.
    super(bindingComponent, root, cardView, frameContainer, backIcon, closeIcon, thumbnail,
        scaleContainer, loadingIndicator, relativeContainer, shareGroup, shareLabel, vipBar);
  }

  /**
   * Clears the flag under the lock shared with hasPendingBindings and invalidateAll.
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
        // Any non-zero value means pending, not only the 1 written by invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Repeated calls before executeBindings keep the flag at 1, so several invalidations
        // collapse into one pending state.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    /**
     * Returns true for every id and ignores the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
