/*
 * The concrete progress-item binding, taking its eight views from the caller and passing them to
 * the base in declared order. Its only state is a dirty flag under the object lock. invalidateAll
 * sets the flag to 1 and requests a rebind. executeBindings resets it to 0 and changes no view.
 * hasPendingBindings is true exactly while the flag is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

public final class ProgressItemBindingImpl extends ProgressItemBinding {
    /**
     * Nine view ids mapped to slots 1 to 9, in the key-to-slot form that mapBindings takes.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362376, 1);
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
     * No tags are cleared and no first rebind is requested here, so a new instance reports no
     * pending bindings.
     */
    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout topLayout,
            ConstraintLayout bottomLayout, AppCompatImageView leftImage, AppCompatImageView rightImage,
            ImageView centerImage, ContentLoadingProgressBar loadingBar, TextView titleText, TextView messageText) {
        super(bindingComponent, root, topLayout, bottomLayout, leftImage, rightImage, centerImage, loadingBar, titleText, messageText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit is 1, so assignment also serves to merge repeated invalidations.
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
            // The write is made under the lock shared with invalidateAll, so an invalidation made
            // during a bind is not lost.
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
