/*
 * List item binding that forwards all nineteen views to its parent in the order it receives them
 * and keeps a single dirty flag. invalidateAll sets bit 0x1 and requests a rebind,
 * hasPendingBindings reports a nonzero flag, and executeBindings clears the flag without touching
 * any view. The flag starts at zero and the constructor does not invalidate, so nothing is pending
 * until invalidateAll is called.
 */
package app.databinding;

public final class ItemListBinding extends ItemListBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Keys map to slots 1 through 22, one slot per key.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363288, 1);
    sViewsWithIds.put(2131363280, 2);
    sViewsWithIds.put(2131363347, 3);
    sViewsWithIds.put(2131362501, 4);
    sViewsWithIds.put(2131363341, 5);
    sViewsWithIds.put(2131363343, 6);
    sViewsWithIds.put(2131363342, 7);
    sViewsWithIds.put(2131363340, 8);
    sViewsWithIds.put(2131362011, 9);
    sViewsWithIds.put(2131363205, 10);
    sViewsWithIds.put(2131363295, 11);
    sViewsWithIds.put(2131363283, 12);
    sViewsWithIds.put(2131363170, 13);
    sViewsWithIds.put(2131363165, 14);
    sViewsWithIds.put(2131363259, 15);
    sViewsWithIds.put(2131363258, 16);
    sViewsWithIds.put(2131363154, 17);
    sViewsWithIds.put(2131363200, 18);
    sViewsWithIds.put(2131363266, 19);
    sViewsWithIds.put(2131363300, 20);
    sViewsWithIds.put(2131362440, 21);
    sViewsWithIds.put(2131362302, 22);
  }

  // status
  public long mDirtyFlags;

  public ItemListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          android.view.View root,
                          frame.view.alpha.AlphaSelfLinearLayout mContainer,
                          frame.view.alpha.AlphaTextView mTitleText,
                          frame.view.alpha.AlphaTextView mSubtitleText,
                          frame.view.alpha.AlphaTextView mActionText,
                          frame.view.alpha.AlphaTextView mPriceText,
                          frame.view.alpha.AlphaTextView mCountText,
                          frame.view.alpha.AlphaTextView mBadgeText,
                          frame.view.alpha.AlphaTextView mDescText,
                          android.view.View mDivider,
                          android.widget.TextView mNameText,
                          frame.view.alpha.AlphaTextView mStatusText,
                          android.widget.TextView mValueText,
                          frame.view.alpha.AlphaTextView mHintText,
                          frame.view.alpha.AlphaTextView mFooterText,
                          android.view.View mTopDivider,
                          android.view.View mBottomDivider,
                          android.view.View mStartDivider,
                          android.view.View mEndDivider,
                          android.view.View mExtraDivider
  ) {
    // The arguments pass straight through in declaration order. Swapping two parameters of the
    // same type here would still compile but would bind the wrong views.
    super(bindingComponent, root, mContainer, mTitleText, mSubtitleText, mActionText, mPriceText, mCountText,
        mBadgeText, mDescText, mDivider, mNameText, mStatusText, mValueText, mHintText, mFooterText,
        mTopDivider, mBottomDivider, mStartDivider, mEndDivider, mExtraDivider);
  }

  // 3. INTERFACE METHODS
  @Override
  public final boolean hasPendingBindings() {
    // Synchronized so that this read matches the writes in invalidateAll and executeBindings,
    // which take the same lock.
    synchronized (this) {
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
    requestRebind();
  }

  // 6. MAIN METHODS
  @Override
  public final void executeBindings() {
    // Clears the flag only and updates no view, so invalidateAll has no visible effect beyond one
    // rebind pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Always false, since there are no watched fields whose changes need handling.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
