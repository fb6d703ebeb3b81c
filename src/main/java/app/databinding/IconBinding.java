/*
 * Icon binding whose only state is a dirty flag. invalidateAll sets bit 0x1 and asks for a rebind,
 * hasPendingBindings reports whether the flag is nonzero, and executeBindings clears it without
 * updating any view. The flag starts at zero, so nothing is pending until invalidateAll runs.
 */
package app.databinding;

public final class IconBinding extends IconBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362284, 1);
  }

  // status
  public long mDirtyFlags;

  public IconBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          android.view.View root,
                          androidx.appcompat.widget.AppCompatImageView mIconView
  ) {
    super(bindingComponent, root, mIconView);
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * Accepts any variable id and keeps nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
