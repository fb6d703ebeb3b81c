package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Builds itself from a root view, and on each requested rebind applies a value to its root layout.
 */
public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
  // Maps layout view ids to their slot in the bound view array.
  public static final SparseIntArray sViewIds = new SparseIntArray();

  /**
   * The slot-0 view, kept so executeBindings can apply its value to it.
   */
  public final ConstraintLayout rootLayout;

  /**
   * The constructor sets this to -1 (all bits), and invalidateAll then narrows it to 1.
   */
  public long mDirtyFlags;

  static {
    sViewIds.put(2131362339, 1);
    sViewIds.put(2131362320, 2);
    sViewIds.put(2131362380, 3);
    sViewIds.put(2131362515, 4);
    sViewIds.put(2131363273, 5);
    sViewIds.put(2131363147, 6);
    sViewIds.put(2131362481, 7);
    sViewIds.put(2131363222, 8);
    sViewIds.put(2131362866, 9);
    sViewIds.put(2131362355, 10);
    sViewIds.put(2131362343, 11);
  }

  public ProfileHeaderBindingImpl(View root) {
    // The count 12 matches slot 0 plus the eleven ids mapped to slots 1 to 11.
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewIds));
  }

  private ProfileHeaderBindingImpl(View root, Object[] bindings) {
    // Each cast index must match the slot in sViewIds. For example, bindings[3] holds id
    // 2131362380 and becomes iconFive.
    super(null, root, (AppCompatImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10], (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5]);
    this.mDirtyFlags = -1L;
    // bound views that are not kept in fields
    LinearLayout vipLayout = (LinearLayout) bindings[4];
    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[9];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    // The first bind is requested only after every field, including rootLayout, has been assigned.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock, then acted on outside it. A rebind requested in
    // between sets the flag again and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll only ever sets bit 0, so this runs once per requested rebind.
    if ((dirtyFlags & 0x1L) != 0) {
        com.bumptech.glide.e_2.c(rootLayout, 10, null, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
