/*
 * Concrete binding for the menu bar layout that receives all its views already found and forwards
 * them in the parent's parameter order. A static table pairs twenty-one view ids with slots 1 to
 * 21, and a single long flag guarded by the instance lock tracks whether a rebind is pending.
 * invalidateAll sets the flag and schedules a rebind, executeBindings clears it without changing
 * any view, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaLinearLayout;
import frame.view.alpha.AlphaSelfLinearLayout;

public final class MenuBindingImpl extends MenuBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Filled once by the class initializer; put overwrites on a repeated id, so each id must
        // be distinct to keep its own slot, and all twenty-one here are.
        sViewsWithIds.put(2131362420, 1);
        sViewsWithIds.put(2131362284, 2);
        sViewsWithIds.put(2131363202, 3);
        sViewsWithIds.put(2131362488, 4);
        sViewsWithIds.put(2131362354, 5);
        sViewsWithIds.put(2131363239, 6);
        sViewsWithIds.put(2131362485, 7);
        sViewsWithIds.put(2131362351, 8);
        sViewsWithIds.put(2131363233, 9);
        sViewsWithIds.put(2131362469, 10);
        sViewsWithIds.put(2131362328, 11);
        sViewsWithIds.put(2131363194, 12);
        sViewsWithIds.put(2131362431, 13);
        sViewsWithIds.put(2131362292, 14);
        sViewsWithIds.put(2131363141, 15);
        sViewsWithIds.put(2131362435, 16);
        sViewsWithIds.put(2131362299, 17);
        sViewsWithIds.put(2131363146, 18);
        sViewsWithIds.put(2131362467, 19);
        sViewsWithIds.put(2131362327, 20);
        sViewsWithIds.put(2131363192, 21);
    }

    /**
     * Arguments pass through exactly as received, so the caller must already supply views in the
     * parent's order, with contentLayout after secondButtonLayout.
     */
    public MenuBindingImpl(DataBindingComponent bindingComponent, View root, AlphaImageView avatarImage, AppCompatImageView iconOne,
            AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
            AppCompatImageView iconFive, AppCompatImageView iconSix, AlphaSelfLinearLayout headerLayout,
            AlphaLinearLayout firstButtonLayout, AlphaLinearLayout secondButtonLayout, LinearLayout contentLayout,
            AlphaLinearLayout thirdButtonLayout, AlphaLinearLayout fourthButtonLayout,
            AlphaLinearLayout fifthButtonLayout, AlphaLinearLayout sixthButtonLayout, TextView titleText,
            TextView subtitleText, TextView priceText, TextView countText, TextView statusText, TextView dateText,
            TextView actionText) {
        super(bindingComponent, root, avatarImage, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix,
                headerLayout, firstButtonLayout, secondButtonLayout, contentLayout, thirdButtonLayout,
                fourthButtonLayout, fifthButtonLayout, sixthButtonLayout, titleText, subtitleText, priceText,
                countText, statusText, dateText, actionText);
    }

    @Override
    public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    }

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
    }

    /**
     * Writing 1 replaces any earlier value rather than adding a bit, so repeated calls before a
     * rebind still leave the flag at 1.
     */
    @Override
    public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
      requestRebind();
    }

    /**
     * Accepts any id, stores nothing and reports success, so setting an unknown variable never
     * raises an error here.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
