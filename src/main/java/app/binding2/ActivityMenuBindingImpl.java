/*
 * Concrete menu binding with nothing to bind. It passes the twelve views up in constructor order
 * and registers twelve view ids against slots 1 to 12 in a static table. One dirty flag, held
 * under the instance lock, lets invalidateAll and executeBindings hand off a pending rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class ActivityMenuBindingImpl extends ActivityMenuBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stores only 0 or 1. Every access in this class sits inside synchronized (this), so a write
     * on one thread is seen by a read on another.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362501, 1);
        sparseIntArray.put(2131362513, 2);
        sparseIntArray.put(2131362487, 3);
        sparseIntArray.put(2131362511, 4);
        sparseIntArray.put(2131362423, 5);
        sparseIntArray.put(2131362418, 6);
        sparseIntArray.put(2131362478, 7);
        sparseIntArray.put(2131362342, 8);
        sparseIntArray.put(2131363220, 9);
        sparseIntArray.put(2131362341, 10);
        sparseIntArray.put(2131362489, 11);
        sparseIntArray.put(2131362417, 12);
    }

    public ActivityMenuBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AlphaSelfLinearLayout alphaSelfLinearLayout, AlphaSelfLinearLayout alphaSelfLinearLayout2, AlphaSelfLinearLayout alphaSelfLinearLayout3, AlphaSelfLinearLayout alphaSelfLinearLayout4, AlphaSelfLinearLayout alphaSelfLinearLayout5, AlphaSelfLinearLayout alphaSelfLinearLayout6, AlphaSelfLinearLayout alphaSelfLinearLayout7, AlphaSelfLinearLayout alphaSelfLinearLayout8, AlphaSelfLinearLayout alphaSelfLinearLayout9, TextView textView) {
        // The views are forwarded by position, so the first image view becomes backButton and the
        // second closeButton. Swapping them would swap what getIvPinCheck and getIvPinIcon return.
        super(bindingComponent, root, appCompatImageView, appCompatImageView2, alphaSelfLinearLayout, alphaSelfLinearLayout2, alphaSelfLinearLayout3, alphaSelfLinearLayout4, alphaSelfLinearLayout5, alphaSelfLinearLayout6, alphaSelfLinearLayout7, alphaSelfLinearLayout8, alphaSelfLinearLayout9, textView);
    }

    @Override
    public final void executeBindings() {
        // executeBindings clears the flag, hasPendingBindings reports whether it is set, and invalidateAll sets it.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writes keeps the answer consistent with a
            // concurrent invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock. requestRebind is called after the block ends, so it runs
            // without holding this monitor.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
