/*
 * Concrete card binding with no variables. It forwards five views to ItemCardBinding and keeps a
 * static table of seven view ids mapped to slots 1 to 7. One lock-guarded dirty flag records
 * whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brisafen.common.view.CustomTextView;

import frame.view.RtlImageView;

public final class ItemCardBindingImpl extends ItemCardBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll stores 1 and executeBindings stores 0, and hasPendingBindings reports whether
     * the value is nonzero.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362913, 1);
        sparseIntArray.put(2131362271, 2);
        sparseIntArray.put(2131363288, 3);
        sparseIntArray.put(2131362382, 4);
        sparseIntArray.put(2131363305, 5);
        sparseIntArray.put(2131363308, 6);
        sparseIntArray.put(2131363304, 7);
    }

    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, RtlImageView rtlImageView, RelativeLayout relativeLayout, CustomTextView customTextView, TextView textView, CustomTextView customTextView2) {
        // Arguments are passed through by position, so the first CustomTextView is the title and
        // the second is the subtitle.
        super(bindingComponent, root, rtlImageView, relativeLayout, customTextView, textView, customTextView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views, so a rebind only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returns false for every change, since no observable fields were registered.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
