/*
 * The concrete three-text binding, built from views the caller passes in. Its state is one dirty
 * flag guarded by the object lock. invalidateAll sets the flag to 1 and requests a rebind, and
 * executeBindings resets it to 0 without touching the views. hasPendingBindings reports whether
 * the flag is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class TextTripleBindingImpl extends TextTripleBinding {
    /**
     * Eight view ids mapped to slots 1 to 8, in the form that mapBindings reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363288, 1);
        sViewsWithIds.put(2131362337, 2);
        sViewsWithIds.put(2131363132, 3);
        sViewsWithIds.put(2131362338, 4);
        sViewsWithIds.put(2131363135, 5);
        sViewsWithIds.put(2131363172, 6);
        sViewsWithIds.put(2131363145, 7);
        sViewsWithIds.put(2131363232, 8);
    }

    /**
     * Forwards the three views in order and neither tags them nor requests a first rebind, so a
     * new instance reports nothing pending.
     */
    public TextTripleBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView firstText,
            AppCompatTextView secondText, AppCompatTextView thirdText) {
        super(bindingComponent, root, firstText, secondText, thirdText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices because 1 is the only flag bit, and repeated calls leave
            // the same value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This write shares the lock with invalidateAll, so an invalidation made during a bind
            // either is cleared here or sets the flag again afterwards with its own rebind
            // request.
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
