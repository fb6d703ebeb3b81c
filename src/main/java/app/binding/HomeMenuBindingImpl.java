/*
 * Concrete binding for the sixteen-view menu layout; it receives every view ready-made and hands
 * them unchanged to the parent. Alongside the views it keeps a static table with twenty-three id
 * entries and a single dirty flag. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings resets it to 0 without updating any view, and hasPendingBindings reports whether
 * it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaSelfRelativeLayout;
import frame.view.alpha.AlphaTextView;

public final class HomeMenuBindingImpl extends HomeMenuBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Guarded by the instance lock in all three methods that touch it; it begins at 0, so no
     * rebind is pending until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        // Slots run from 1 to 23 without gaps; the class initializer fills the table once, and
        // each class keeps its own static table, so an id that also appears in another binding's
        // table doesn't clash.
        sViewsWithIds.put(2131363334, 1);
        sViewsWithIds.put(2131362898, 2);
        sViewsWithIds.put(2131362284, 3);
        sViewsWithIds.put(2131363286, 4);
        sViewsWithIds.put(2131363288, 5);
        sViewsWithIds.put(2131362492, 6);
        sViewsWithIds.put(2131362493, 7);
        sViewsWithIds.put(2131362895, 8);
        sViewsWithIds.put(2131363112, 9);
        sViewsWithIds.put(2131362897, 10);
        sViewsWithIds.put(2131363114, 11);
        sViewsWithIds.put(2131362414, 12);
        sViewsWithIds.put(2131363115, 13);
        sViewsWithIds.put(2131362896, 14);
        sViewsWithIds.put(2131362406, 15);
        sViewsWithIds.put(2131363206, 16);
        sViewsWithIds.put(2131363113, 17);
        sViewsWithIds.put(2131363215, 18);
        sViewsWithIds.put(2131362460, 19);
        sViewsWithIds.put(2131362532, 20);
        sViewsWithIds.put(2131362459, 21);
        sViewsWithIds.put(2131363240, 22);
        sViewsWithIds.put(2131363282, 23);
    }

    public HomeMenuBindingImpl(DataBindingComponent bindingComponent, View root, RtlImageView iconImage,
            AlphaSelfLinearLayout headerLayout, LinearLayout bodyLayout, RelativeLayout menuLayout,
            AlphaSelfRelativeLayout firstItemLayout, AlphaSelfRelativeLayout secondItemLayout,
            AlphaSelfRelativeLayout thirdItemLayout, RelativeLayout footerLayout, RtlTextView titleText,
            RtlTextView subtitleText, RtlTextView priceText, RtlTextView countText, RtlTextView statusText,
            RtlTextView dateText, AlphaTextView actionText, RtlTextView footerText) {
        super(bindingComponent, root, iconImage, headerLayout, bodyLayout, menuLayout, firstItemLayout,
                secondItemLayout, thirdItemLayout, footerLayout, titleText, subtitleText, priceText, countText,
                statusText, dateText, actionText, footerText);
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

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
      requestRebind();
    }

    /**
     * Any id and value are accepted and reported as set; since nothing is stored, executeBindings
     * has no variable to apply.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
