/*
 * The concrete photo-item binding, built from three views the caller supplies. It tracks a pending
 * rebind in a one-bit flag guarded by the object lock. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. No view content is changed
 * by a bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brisafen.common.scaleview.ScaleCropRelativeLayout;

import frame.view.alpha.AlphaTextView;

public final class PhotoItemBindingImpl extends PhotoItemBinding {
    /**
     * Three view ids mapped to slots 1 to 3 for use by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 1 while a rebind is pending, otherwise 0; it starts at 0 because the constructor does not
     * invalidate.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362908, 1);
        sViewsWithIds.put(2131363253, 2);
        sViewsWithIds.put(2131362284, 3);
    }

    /**
     * Forwards the icon, layout and label in that order to match the base constructor's
     * parameters.
     */
    public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView,
            ScaleCropRelativeLayout scaleLayout, AlphaTextView textLabel) {
        super(bindingComponent, root, iconView, scaleLayout, textLabel);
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
        synchronized (this) {
            // After this call hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
