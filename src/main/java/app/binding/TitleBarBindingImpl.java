/*
 * Binding built on ComponentBinding with five view ids in its static table, a constructor that
 * forwards its arguments unchanged, and one flag that invalidateAll sets, executeBindings clears
 * and hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class TitleBarBindingImpl extends ComponentBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131363140, 1);
        sViewsWithIds.put(2131363243, 2);
        sViewsWithIds.put(2131363244, 3);
        sViewsWithIds.put(2131363094, 4);
        sViewsWithIds.put(2131362284, 5);
    }

    public TitleBarBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    /**
     * Resets the flag only; no title or other view is updated here, so a rebind pass changes
     * nothing on screen.
     */
    @Override
    public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    }

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
      requestRebind();
    }

    /**
     * Reports every variable as set without keeping it.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
