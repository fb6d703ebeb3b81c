/*
 * Binding built on ComponentBinding that forwards the root, a local field count and a component
 * object unchanged. Its static table maps nine view ids to slots 1 to 9, and it keeps its own
 * one-flag rebind state under the instance lock. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SettingsBindingImpl extends ComponentBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362376, 1);
        sViewsWithIds.put(2131363288, 2);
        sViewsWithIds.put(2131362284, 3);
        sViewsWithIds.put(2131362029, 4);
        sViewsWithIds.put(2131362854, 5);
        sViewsWithIds.put(2131362378, 6);
        sViewsWithIds.put(2131363298, 7);
        sViewsWithIds.put(2131362012, 8);
        sViewsWithIds.put(2131362369, 9);
    }

    /**
     * All three arguments go to ComponentBinding as received; this class adds no state beyond
     * dirtyFlags.
     */
    public SettingsBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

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

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
