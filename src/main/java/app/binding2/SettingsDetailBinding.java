/*
 * Concrete binding for a settings screen. The parent class holds the root layout, icon, ten rows,
 * a title row, four switches and two text views; this class adds a static id table and a dirty
 * flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No view values are bound in that cycle.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaSelfLinearLayout;

public final class SettingsDetailBinding extends SettingsSwitchesBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // The largest table here: thirty-three distinct ids mapped to indices 1 to 33, filled once
        // when the class loads. Each put into a SparseIntArray keeps the keys sorted, so the mixed
        // order of the ids below does not matter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362028, 1);
        sViewsWithIds.put(2131362271, 2);
        sViewsWithIds.put(2131363288, 3);
        sViewsWithIds.put(2131362450, 4);
        sViewsWithIds.put(2131362903, 5);
        sViewsWithIds.put(2131362312, 6);
        sViewsWithIds.put(2131362202, 7);
        sViewsWithIds.put(2131363033, 8);
        sViewsWithIds.put(2131362891, 9);
        sViewsWithIds.put(2131362270, 10);
        sViewsWithIds.put(2131363030, 11);
        sViewsWithIds.put(2131362899, 12);
        sViewsWithIds.put(2131362300, 13);
        sViewsWithIds.put(2131363032, 14);
        sViewsWithIds.put(2131362904, 15);
        sViewsWithIds.put(2131362314, 16);
        sViewsWithIds.put(2131363034, 17);
        sViewsWithIds.put(2131362402, 18);
        sViewsWithIds.put(2131362434, 19);
        sViewsWithIds.put(2131362296, 20);
        sViewsWithIds.put(2131363255, 21);
        sViewsWithIds.put(2131362456, 22);
        sViewsWithIds.put(2131363254, 23);
        sViewsWithIds.put(2131363252, 24);
        sViewsWithIds.put(2131362446, 25);
        sViewsWithIds.put(2131362452, 26);
        sViewsWithIds.put(2131362530, 27);
        sViewsWithIds.put(2131362486, 28);
        sViewsWithIds.put(2131362400, 29);
        sViewsWithIds.put(2131362516, 30);
        sViewsWithIds.put(2131362480, 31);
        sViewsWithIds.put(2131362399, 32);
        sViewsWithIds.put(2131362439, 33);
    }
    /**
     * It is 0 when clean and 1 once invalidateAll runs; the instance lock guards it.
     */
    public long mDirtyFlags;

    public SettingsDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, ConstraintLayout rootLayout, FrameLayout frame, RtlImageView icon, AlphaSelfLinearLayout row1, LinearLayout row2, AlphaSelfLinearLayout row3, AlphaSelfLinearLayout row4, AlphaSelfLinearLayout row5, AlphaSelfLinearLayout row6, AlphaSelfLinearLayout row7, AlphaSelfLinearLayout row8, AlphaSelfLinearLayout row9, LinearLayout row10, RelativeLayout rowTitle, SwitchCompat SW1, SwitchCompat SW2, SwitchCompat SW3, SwitchCompat SW4, RtlTextView textTitle, RtlTextView textSubtitle) {
        // Forwards the twenty views in the parent's order; the nine AlphaSelfLinearLayout rows and
        // four switches depend on position alone.
        super(bindingComponent, root, rootLayout, frame, icon, row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, rowTitle, SW1, SW2, SW3, SW4, textTitle, textSubtitle);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this runs, the binding reports no pending work, even though no switch or row
            // was changed.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Because the flag is set before the request, hasPendingBindings returns true
                // until the requested pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only 0 counts as clean; the 1 written by invalidateAll makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is reported as set, and the value is discarded.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Never signals a change, since no field is observed.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
