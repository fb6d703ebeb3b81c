/*
 * Concrete detail binding with no variables. The constructor passes fourteen views straight up,
 * and a static table maps sixteen view ids to slots 1 to 16. A single dirty flag under the
 * instance lock records whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemDetailBindingImpl extends ItemDetailBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The methods here store only 0 or 1, and always do so inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363073, 1);
        sparseIntArray.put(2131362025, 2);
        sparseIntArray.put(2131362024, 3);
        sparseIntArray.put(2131362368, 4);
        sparseIntArray.put(2131363348, 5);
        sparseIntArray.put(2131363281, 6);
        sparseIntArray.put(2131362005, 7);
        sparseIntArray.put(2131362322, 8);
        sparseIntArray.put(2131363333, 9);
        sparseIntArray.put(2131363183, 10);
        sparseIntArray.put(2131362010, 11);
        sparseIntArray.put(2131362334, 12);
        sparseIntArray.put(2131363338, 13);
        sparseIntArray.put(2131363199, 14);
        sparseIntArray.put(2131362284, 15);
        sparseIntArray.put(2131363129, 16);
    }

    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, View view2, View view3) {
        // The three View arguments become dividerTop, dividerMiddle and dividerBottom in that
        // order. The first TextView becomes titleText, which getTvConfirm returns.
        super(bindingComponent, root, constraintLayout, constraintLayout2, constraintLayout3, appCompatImageView, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, view, view2, view3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions bind data to these views, so clearing the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // After invalidateAll this returns true, and after the next executeBindings it returns
            // false.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock. requestRebind follows outside it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and discards the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
