/*
 * Builds a title bar binding on top of ProfileBinding. mapBindings fills an 8-slot array from the
 * inflated view, and the private constructor hands typed slots to the parent, clears the tags of
 * the inherited row and action views and of the root layout, then marks the binding dirty.
 * executeBindings takes and clears the dirty flags under a lock. When bit 0x1 is set, it passes
 * the three rows and the action text to one form of a helper call and mRootLayout to another.
 */
package app.databinding;

public final class TitleBarBinding extends ProfileBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Every bindings index read below (0 to 7) must stay under the 8 passed to mapBindings.
    sViewsWithIds.put(2131363288, 5);
    sViewsWithIds.put(2131362284, 6);
    sViewsWithIds.put(2131363166, 7);
  }

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  // status
  public long mDirtyFlags = -1L;

  // 1. ROOT VIEW
  public TitleBarBinding(android.view.View view) {
    this(null, view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
  }

  // 2. INITIALIZATION
  private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view,
      Object[] bindings) {
    // Each cast throws ClassCastException if the view in a slot has another type, and an empty
    // slot passes null to the parent.
    super(bindingComponent, view
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (frame.view.alpha.AlphaSelfLinearLayout) bindings[1]
        , (frame.view.alpha.AlphaSelfLinearLayout) bindings[3]
        , (frame.view.alpha.AlphaSelfLinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (frame.view.alpha.AlphaTextView) bindings[4]);
    this.rowOne.setTag(null);
    this.rowTwo.setTag(null);
    this.rowThree.setTag(null);
    // The root layout is taken from slot 0 and stored in this class's own field, not in the
    // parent.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.actionText.setTag(null);
    setRootTag(view);
    // This runs after field initializers, so it replaces the starting -1 with 0x1 and schedules
    // the first executeBindings.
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
      // The snapshot and the clear happen together under the lock, so an invalidation during the
      // view updates below is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 2. UPDATE VIEWS
    if ((dirtyFlags & 0x1L) != 0) {
        com.bumptech.glide.e_2.c(this.rowOne, 25, null, null);
        com.bumptech.glide.e_2.c(this.rowTwo, 25, null, null);
        com.bumptech.glide.e_2.c(this.rowThree, 25, null, null);
        com.bumptech.glide.e_2.c(this.mRootLayout, null, 24, 24);
        com.bumptech.glide.e_2.c(this.actionText, 25, null, null);
    }
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
