/*
 * Concrete binding for a toggle card. The parent class stores an icon, a top row, five rows, two
 * switches and a title. This class adds a static id table and a dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reports, each step taken under the instance
 * lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import frame.view.RtlImageView;

public final class ToggleCardBinding extends ToggleRowsBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten distinct ids mapped to indices 1 to 10 at class load. The ids at indices 1 to 3
        // match those in ProgressPanelBinding, but that class keeps its own separate table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362525, 1);
        sViewsWithIds.put(2131362271, 2);
        sViewsWithIds.put(2131363288, 3);
        sViewsWithIds.put(2131363035, 4);
        sViewsWithIds.put(2131363029, 5);
        sViewsWithIds.put(2131362910, 6);
        sViewsWithIds.put(2131362909, 7);
        sViewsWithIds.put(2131362905, 8);
        sViewsWithIds.put(2131362902, 9);
        sViewsWithIds.put(2131362906, 10);
    }
    /**
     * Holds 0 or 1 as written by the methods below.
     */
    public long mDirtyFlags;

    public ToggleCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, RtlImageView icon, LinearLayout top, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, SwitchCompat SW1, SwitchCompat SW2, TextView textTitle) {
        // Forwards the views in the parent's order; the five RelativeLayout rows and two switches
        // are matched by position only.
        super(bindingComponent, root, icon, top, row1, row2, row3, row4, row5, SW1, SW2, textTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag; neither switch nor any row is updated.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set first so that a check made right after this call returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag, which here means after invalidateAll and before
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and keeps nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * False for every change, as nothing is observed.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
