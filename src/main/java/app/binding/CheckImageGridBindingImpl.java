/*
 * A concrete grid binding that receives its views from the caller instead of mapping the layout
 * itself. It tracks a pending rebind in a one-bit flag. invalidateAll sets the flag and asks the
 * library to rebind, and hasPendingBindings reports it. executeBindings clears the flag under the
 * object lock, and no view is changed because the class applies no expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaTextView;
import frame.view.check.CheckImageView;

public final class CheckImageGridBindingImpl extends CheckImageGridBinding {
    /**
     * Maps fifteen view ids to slots 1 to 15, in the key-to-slot form that
     * ViewDataBinding.mapBindings takes.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings
     * returns false until the first invalidation.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362307, 1);
        sViewsWithIds.put(2131363288, 2);
        sViewsWithIds.put(2131363280, 3);
        sViewsWithIds.put(2131362515, 4);
        sViewsWithIds.put(2131361982, 5);
        sViewsWithIds.put(2131361983, 6);
        sViewsWithIds.put(2131361984, 7);
        sViewsWithIds.put(2131361985, 8);
        sViewsWithIds.put(2131361986, 9);
        sViewsWithIds.put(2131362297, 10);
        sViewsWithIds.put(2131362298, 11);
        sViewsWithIds.put(2131363120, 12);
        sViewsWithIds.put(2131363227, 13);
        sViewsWithIds.put(2131363122, 14);
        sViewsWithIds.put(2131362284, 15);
    }

    /**
     * Passes every view through unchanged; unlike a constructor that maps the layout itself, it
     * clears no view tags and requests no first rebind.
     */
    public CheckImageGridBindingImpl(DataBindingComponent bindingComponent, View root, CheckImageView checkImage1,
            CheckImageView checkImage2, CheckImageView checkImage3, CheckImageView checkImage4,
            CheckImageView checkImage5, AppCompatImageView previewImage, AppCompatImageView badgeImage,
            AlphaTextView captionText, TextView labelOne, TextView labelTwo) {
        super(bindingComponent, root, checkImage1, checkImage2, checkImage3, checkImage4, checkImage5, previewImage, badgeImage, captionText, labelOne, labelTwo);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 1 is the only flag bit.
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
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll. A racing
            // invalidateAll either runs before this, and its flag is cleared here, or runs after,
            // leaving 1 with a fresh rebind request.
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
