/*
 * Builds the item card binding from an inflated view. mapBindings walks the view tree once and
 * fills a 24-slot array, and the private constructor casts the slots into the parent's fields,
 * clears binding tags and marks the binding dirty. executeBindings takes and clears the dirty
 * flags under a lock; when bit 0x1 is set, it passes mRootLayout to a helper call. invalidateAll
 * sets that bit, so the helper runs after construction and after each later invalidateAll.
 */
package app.databinding;

public final class ItemCardBinding extends ItemCardBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Values are slots 2 to 23, all under the 24 passed to mapBindings. SparseIntArray.put replaces the
    // value of a repeated key, so each key must be unique.
    sViewsWithIds.put(2131363288, 2);
    sViewsWithIds.put(2131363280, 3);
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
    sViewsWithIds.put(2131362284, 23);
  }

  // status
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

  // 1. ROOT VIEW
  public ItemCardBinding(android.view.View view) {
    // This is the public entry point. The count 24 sets the length of the array, and the null
    // component means no DataBindingComponent is used.
    this(null, view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 24, null, sViewsWithIds));
  }

  // 2. INITIALIZATION
  private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view,
      Object[] bindings) {
    // Each cast throws ClassCastException if the view in a slot has another type, and a slot with
    // no view passes null into the parent's field. Slots 0 and 1 are filled from the views'
    // binding tags rather than from sViewsWithIds.
    super(bindingComponent, view
        , (frame.view.alpha.AlphaImageView) bindings[23]
        , (frame.view.alpha.AlphaSelfLinearLayout) bindings[21]
        , (frame.view.alpha.AlphaTextView) bindings[17]
        , (frame.view.alpha.AlphaTextView) bindings[14]
        , (frame.view.alpha.AlphaTextView) bindings[13]
        , (frame.view.alpha.AlphaTextView) bindings[18]
        , (frame.view.alpha.AlphaTextView) bindings[10]
        , (frame.view.alpha.AlphaTextView) bindings[16]
        , (frame.view.alpha.AlphaTextView) bindings[15]
        , (android.view.View) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (frame.view.alpha.AlphaTextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (frame.view.alpha.AlphaTextView) bindings[11]
        , (frame.view.alpha.AlphaTextView) bindings[20]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[6]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mRootLayout.setTag(null);
    // setRootTag records this binding on the root view so the binding can be found from the view
    // later.
    setRootTag(view);
    // Field initializers have already run at this point, so this overwrites the initial -1 with
    // 0x1 and schedules the first executeBindings.
    invalidateAll();
  }

  // 3. INTERFACE METHODS
  @Override
  public final boolean hasPendingBindings() {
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
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared inside the lock. An invalidateAll that arrives while
      // views are updating sets the flag again and is handled on the next pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 2. UPDATE VIEWS
    if ((dirtyFlags & 0x1L) != 0) {
        com.bumptech.glide.e_2.c(this.mRootLayout, 20, null, null);
    }
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
