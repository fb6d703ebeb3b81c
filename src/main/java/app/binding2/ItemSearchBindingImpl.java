/*
 * Concrete search-row binding with no variables. It forwards five views and maps six view ids to
 * slots 1 to 6 in a static table. It keeps one lock-guarded dirty flag, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import frame.view.RtlAutoCompleteTextView;

public final class ItemSearchBindingImpl extends ItemSearchBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending; the methods here store only 0 or 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362028, 1);
        sparseIntArray.put(2131362014, 2);
        sparseIntArray.put(2131362362, 3);
        sparseIntArray.put(2131363248, 4);
        sparseIntArray.put(2131362283, 5);
        sparseIntArray.put(2131363116, 6);
    }

    public ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, RtlAutoCompleteTextView rtlAutoCompleteTextView) {
        // The first ImageView becomes iconLeft and the second iconRight, decided only by position.
        super(bindingComponent, root, constraintLayout, imageView, imageView2, textView, rtlAutoCompleteTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between an invalidateAll call and the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set in the lock. requestRebind runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable as handled without keeping it.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
