/*
 * A concrete four-text binding whose views come from the caller. Its one dirty bit is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings. When the bit was
 * set, a bind also passes textOne to com.bumptech.glide.e_2.c.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class QuadTextBindingImpl extends QuadTextBinding {
    /**
     * Three view ids mapped to slots 2, 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363288, 2);
        sViewsWithIds.put(2131363229, 3);
        sViewsWithIds.put(2131363116, 4);
    }

    public QuadTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView textOne, TextView textTwo,
            TextView textThree, TextView textFour) {
        super(bindingComponent, root, textOne, textTwo, textThree, textFour);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The flags are read and cleared under the lock and then used outside it, so an
        // invalidateAll that arrives during the call leaves 1 and a new rebind request.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With flags 1 the test gives 1 & 1 = 1 and the call runs; on a pass where the flags were
        // already 0 it is skipped, so textOne is not handled twice without an invalidation in
        // between.
        if ((dirtyFlags & 1) != 0) {
            com.bumptech.glide.e_2.c(this.textOne, 8, null, null);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
