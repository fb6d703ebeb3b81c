/*
 * Concrete progress-row binding. The parent class keeps the views; this class supplies a static id
 * table and a dirty-flag cycle. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the mark without touching any view, and hasPendingBindings tells callers
 * whether a clear is still outstanding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brisafen.home.ui.view.AnimProgressBar;

import frame.view.RtlImageView;

public final class ProgressPanelBinding extends ProgressItemBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve distinct ids mapped to indices 1 to 12, filled once when the class loads. The ids
        // at indices 1 to 3 also open the table in ToggleCardBinding, but each class has its own
        // static array, so the entries do not interact.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362525, 1);
        sViewsWithIds.put(2131362271, 2);
        sViewsWithIds.put(2131363288, 3);
        sViewsWithIds.put(2131363334, 4);
        sViewsWithIds.put(2131362194, 5);
        sViewsWithIds.put(2131362006, 6);
        sViewsWithIds.put(2131362323, 7);
        sViewsWithIds.put(2131362866, 8);
        sViewsWithIds.put(2131362475, 9);
        sViewsWithIds.put(2131362308, 10);
        sViewsWithIds.put(2131363159, 11);
        sViewsWithIds.put(2131363230, 12);
    }
    /**
     * The instance lock guards this flag. It is 0 when clean and 1 after invalidateAll.
     */
    public long mDirtyFlags;

    public ProgressPanelBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, LinearLayout rootLayout, FrameLayout frameContainer, RtlImageView iconImage, AppCompatImageView actionIcon, LinearLayout contentRow, AnimProgressBar progressBar, TextView titleText, TextView subtitleText, View dividerView) {
        // Passes the nine views on in the order the parent constructor expects; nothing else is
        // set up here.
        super(bindingComponent, root, rootLayout, frameContainer, iconImage, actionIcon, contentRow, progressBar, titleText, subtitleText, dividerView);

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. After it runs, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The write happens before requestRebind, so any pass that request starts already
                // sees the binding as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; the return of false sits outside the lock
            // because it depends on no further state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id without keeping the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Always false, so no field change causes a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
