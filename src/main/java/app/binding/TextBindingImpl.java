/*
 * Concrete binding for the one-text layout: the TextView comes in through the constructor, one id
 * is paired with slot 1, and a single flag tracks a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextBindingImpl extends TextBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131363235, 1);
    }

    public TextBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, titleText);
    }

    /**
     * Only resets the flag; the title text is never written here, so its content stays whatever
     * callers set directly.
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
     * Returns true for any id without storing the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
