/*
 * Concrete binding for the single-text layout: it forwards the TextView to the parent and tracks a
 * pending rebind with one flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ContentTextBindingImpl extends ContentTextBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131363177, 1);
        sViewsWithIds.put(2131363242, 2);
    }

    public ContentTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView contentText) {
        super(bindingComponent, root, contentText);
    }

    @Override
    public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    }

    @Override
    public final boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings write it with,
    // so a rebind requested on another thread is seen here.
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
     * Every variable id is accepted and reported as handled; the value is not stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
