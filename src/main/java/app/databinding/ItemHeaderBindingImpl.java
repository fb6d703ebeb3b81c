/*
 * Header row binding that keeps one dirty-flag word. invalidateAll sets bit 0x1 and asks for a
 * rebind. executeBindings takes and clears the flags under the lock, and when bit 0x1 was set it
 * passes titleText and subtitleText to e_2.c. The constructor leaves the flags at 0, so those two
 * calls run only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.e_2;

public final class ItemHeaderBindingImpl extends ItemHeaderBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // Eight view ids are mapped to slots 3 to 10.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131362028, 3);
    viewsWithIds.put(2131362403, 4);
    viewsWithIds.put(2131362271, 5);
    viewsWithIds.put(2131363288, 6);
    viewsWithIds.put(2131362353, 7);
    viewsWithIds.put(2131362327, 8);
    viewsWithIds.put(2131362200, 9);
    viewsWithIds.put(2131362192, 10);
  }

  public long mDirtyFlags;

  public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
                               FrameLayout leftContainer, FrameLayout rightContainer,
                               AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                               LinearLayout content, TextView titleText, TextView subtitleText) {
    // Only forwards the views to the base. No tag is set on the root and no rebind is requested.
    super(bindingComponent, root, rootLayout, leftContainer, rightContainer, leftIcon, rightIcon, content,
        titleText, subtitleText);
  }

  @Override
  public void executeBindings() {
    // The copy and the clear happen together under the lock, so a flag set concurrently is never
    // lost. At worst it causes one more pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // titleText is passed with 5 and subtitleText with 4. The icons, containers, content and root
    // are left untouched.
    if ((dirtyFlags & 0x1L) != 0) {
      e_2.c(titleText, 5, null, null);
      e_2.c(subtitleText, 4, null, null);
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
