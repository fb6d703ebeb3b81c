/*
 * Concrete header binding that passes the already found views to its parent and keeps a single
 * dirty flag. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports a
 * nonzero flag, and executeBindings clears the flag without touching any view. The constructor
 * does not invalidate and the flag starts at zero, so nothing is pending until invalidateAll is
 * called.
 */
package app.databinding;

public final class HeaderBinding extends HeaderBaseBinding {

  /**
   * Static and shared by all instances; it is filled once when the class loads and maps each key
   * to one of slots 2 to 10.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131361973, 2);
    sViewsWithIds.put(2131361976, 3);
    sViewsWithIds.put(2131361975, 4);
    sViewsWithIds.put(2131361972, 5);
    sViewsWithIds.put(2131362476, 6);
    sViewsWithIds.put(2131362271, 7);
    sViewsWithIds.put(2131363288, 8);
    sViewsWithIds.put(2131362371, 9);
    sViewsWithIds.put(2131363279, 10);
  }

  // status
  public long mDirtyFlags;

  public HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          android.view.View root,
                          android.view.View mTopDivider,
                          android.view.View mBottomDivider,
                          android.view.View mLeftDivider,
                          android.view.View mRightDivider,
                          frame.view.RtlImageView mArrowIcon,
                          frame.view.alpha.AlphaImageView mIconView,
                          frame.view.alpha.AlphaSelfLinearLayout mContainer,
                          android.widget.TextView mTitleText,
                          android.widget.TextView mSubtitleText
  ) {
    super(bindingComponent, root, mTopDivider, mBottomDivider, mLeftDivider, mRightDivider, mArrowIcon,
        mIconView, mContainer, mTitleText, mSubtitleText);
  }

  // 3. INTERFACE METHODS
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // This read takes the same lock that invalidateAll and executeBindings use to write the
      // flag, so it sees their latest value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so the flag is already set when the rebind runs.
    requestRebind();
  }

  // 6. MAIN METHODS
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * Returns true for any id and stores nothing, so no value ever reaches executeBindings.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
