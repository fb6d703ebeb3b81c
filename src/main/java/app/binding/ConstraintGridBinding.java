/*
 * Binds a grid of ten ConstraintLayout cells with ten icons, ten TextViews and two AlphaTextView
 * actions, none of which receives a bound value. The constructor only forwards its thirty-two
 * views to ConstraintGridBindingBase. Rebind bookkeeping is one dirtyFlags long guarded by this
 * object's monitor. invalidateAll marks work pending and asks the framework to rebind, the
 * framework later runs executeBindings, which clears the flag, and hasPendingBindings reports the
 * flag in between. No variables or observable fields feed into it, so the layout never changes
 * through this binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ConstraintGridBinding extends ConstraintGridBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Thirty-seven ids are mapped to indices 1 through 37 in order. SparseIntArray keeps its
        // keys sorted, and put replaces the value for a key already present, so adding an id that
        // is already listed would move it to a new index rather than add a slot.
        viewIdMap.put(2131363265, 1);
        viewIdMap.put(2131362019, 2);
        viewIdMap.put(2131362008, 3);
        viewIdMap.put(2131362326, 4);
        viewIdMap.put(2131363191, 5);
        viewIdMap.put(2131362001, 6);
        viewIdMap.put(2131362293, 7);
        viewIdMap.put(2131363142, 8);
        viewIdMap.put(2131362009, 9);
        viewIdMap.put(2131362329, 10);
        viewIdMap.put(2131363195, 11);
        viewIdMap.put(2131362018, 12);
        viewIdMap.put(2131362365, 13);
        viewIdMap.put(2131363260, 14);
        viewIdMap.put(2131361990, 15);
        viewIdMap.put(2131362267, 16);
        viewIdMap.put(2131363100, 17);
        viewIdMap.put(2131362013, 18);
        viewIdMap.put(2131362347, 19);
        viewIdMap.put(2131363226, 20);
        viewIdMap.put(2131362021, 21);
        viewIdMap.put(2131361992, 22);
        viewIdMap.put(2131362269, 23);
        viewIdMap.put(2131363102, 24);
        viewIdMap.put(2131362002, 25);
        viewIdMap.put(2131362301, 26);
        viewIdMap.put(2131363148, 27);
        viewIdMap.put(2131362022, 28);
        viewIdMap.put(2131362020, 29);
        viewIdMap.put(2131362366, 30);
        viewIdMap.put(2131363264, 31);
        viewIdMap.put(2131361991, 32);
        viewIdMap.put(2131362268, 33);
        viewIdMap.put(2131363101, 34);
        viewIdMap.put(2131362413, 35);
        viewIdMap.put(2131363116, 36);
        viewIdMap.put(2131363203, 37);
    }
    /**
     * Only ever set to 0 or 1 in this class. invalidateAll sets bit 0x1, and executeBindings clears everything without
     * touching any view.
     */
    public long dirtyFlags;
    /**
     * Arguments go straight to the base constructor in the same order. Nothing here checks them,
     * so a null view is stored as null.
     */
    public ConstraintGridBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout cellLayout1, ConstraintLayout cellLayout2, ConstraintLayout cellLayout3, ConstraintLayout cellLayout4, ConstraintLayout cellLayout5, ConstraintLayout cellLayout6, ConstraintLayout cellLayout7, ConstraintLayout cellLayout8, ConstraintLayout cellLayout9, ConstraintLayout cellLayout10, AppCompatImageView cellIcon1, AppCompatImageView cellIcon2, AppCompatImageView cellIcon3, AppCompatImageView cellIcon4, AppCompatImageView cellIcon5, AppCompatImageView cellIcon6, AppCompatImageView cellIcon7, AppCompatImageView cellIcon8, AppCompatImageView cellIcon9, AppCompatImageView cellIcon10, android.widget.TextView cellTitle1, android.widget.TextView cellTitle2, android.widget.TextView cellTitle3, frame.view.alpha.AlphaTextView cellAction1, android.widget.TextView cellText1, android.widget.TextView cellText2, android.widget.TextView cellText3, android.widget.TextView cellText4, frame.view.alpha.AlphaTextView cellAction2, android.widget.TextView cellText5, android.widget.TextView cellText6, android.widget.TextView cellText7) {
        super(bindingComponent, root, cellLayout1, cellLayout2, cellLayout3, cellLayout4, cellLayout5, cellLayout6, cellLayout7, cellLayout8, cellLayout9, cellLayout10, cellIcon1, cellIcon2, cellIcon3, cellIcon4, cellIcon5, cellIcon6, cellIcon7, cellIcon8, cellIcon9, cellIcon10, cellTitle1, cellTitle2, cellTitle3, cellAction1, cellText1, cellText2, cellText3, cellText4, cellAction2, cellText5, cellText6, cellText7);
    }
    @Override
    public final void executeBindings() {
        // This lock matches the ones in invalidateAll and hasPendingBindings. A reader therefore
        // never sees a half-written long, which plain 64-bit writes do not guarantee in Java.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Invoked after the lock is released, so requestRebind does not run while holding this binding's
        // monitor.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Reports every variable id as handled and keeps nothing, so a caller setting a variable sees
     * success with no effect on the views.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returns false because there are no observed fields whose change could require a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
