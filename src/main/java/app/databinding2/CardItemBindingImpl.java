/*
 * Supplies the concrete binding for the card layout and inherits all view fields and aliases from
 * CardItemBinding. One long of dirty bits drives rebinding, and every method here touches it only
 * under synchronized(this). invalidateAll sets bit 0 and then requests a rebind outside the lock,
 * hasPendingBindings reports whether any bit is set, and executeBindings clears them. No variables
 * or observed fields exist, so executeBindings writes nothing to views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import frame.view.InterceptViewPager;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.check.CheckImageView;

public final class CardItemBindingImpl extends CardItemBinding {
    /// View IDs
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363364, 1);
        viewIdMap.put(2131362525, 2);
        viewIdMap.put(2131362271, 3);
        viewIdMap.put(2131363185, 4);
        viewIdMap.put(2131363284, 5);
        viewIdMap.put(2131362311, 6);
        viewIdMap.put(2131362356, 7);
        viewIdMap.put(2131362319, 8);
        viewIdMap.put(2131361993, 9);
        viewIdMap.put(2131362411, 10);
        viewIdMap.put(2131362509, 11);
        viewIdMap.put(2131362508, 12);
        viewIdMap.put(2131362442, 13);
        viewIdMap.put(2131362441, 14);
        viewIdMap.put(2131362422, 15);
        viewIdMap.put(2131362421, 16);
        viewIdMap.put(2131361980, 17);
        viewIdMap.put(2131362490, 18);
        viewIdMap.put(2131362488, 19);
        viewIdMap.put(2131362529, 20);
        viewIdMap.put(2131362528, 21);
        viewIdMap.put(2131362438, 22);
        viewIdMap.put(2131362435, 23);
        viewIdMap.put(2131362468, 24);
        viewIdMap.put(2131362467, 25);
        viewIdMap.put(2131361864, 26);
        viewIdMap.put(2131361932, 27);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any set bit. The false result is returned after the lock is
            // released, which gives the same answer because only the read needs the guard.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears every bit under the same lock that hasPendingBindings reads under.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Discards any other bits and sets only bit 0. executeBindings clears every bit, so
            // only the value being nonzero matters.
            dirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so this object's monitor is not held during the
        // request.
        requestRebind();
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, MaterialCardView cardView, FrameLayout container, CheckImageView checkImage, ConstraintLayout rootLayout, RtlImageView rtlImage, AlphaImageView alphaImageFirst, AlphaImageView alphaImageSecond, AlphaImageView alphaImageThird, LinearLayout itemLayout1, LinearLayout itemLayout2, LinearLayout itemLayout3, LinearLayout itemLayout4, LinearLayout itemLayout5, LinearLayout itemLayout6, LinearLayout itemLayout7, LinearLayout itemLayout8, LinearLayout itemLayout9, LinearLayout itemLayout10, LinearLayout itemLayout11, LinearLayout itemLayout12, LinearLayout itemLayout13, LinearLayout itemLayout14, LinearLayout itemLayout15, TextView titleText, TextView subtitleText, InterceptViewPager viewPager) {
        // Passes every view straight through in the parent's parameter order; the parent sets the
        // aliases.
        super(bindingComponent, root, cardView, container, checkImage, rootLayout, rtlImage, alphaImageFirst, alphaImageSecond, alphaImageThird, itemLayout1, itemLayout2, itemLayout3, itemLayout4
                , itemLayout5, itemLayout6, itemLayout7, itemLayout8, itemLayout9, itemLayout10, itemLayout11, itemLayout12, itemLayout13, itemLayout14, itemLayout15, titleText, subtitleText, viewPager);
    }

    /**
     * Java does not guarantee atomic writes of a long field without volatile. Keep every access
     * inside synchronized (this) so hasPendingBindings never sees a half-written value.
     */
    public long dirtyFlags;

    /**
     * Returns true for any id without storing it, so no variable can change what executeBindings
     * does.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Always reports no change, so nothing observed can set a dirty bit.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
