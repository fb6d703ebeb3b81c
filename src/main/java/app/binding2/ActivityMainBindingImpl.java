/*
 * Concrete binding for ActivityMainBinding with no variables to bind. It forwards the twenty-two
 * views to the parent constructor in order and keeps one dirty flag under the instance lock. A
 * static SparseIntArray maps each of twenty-two view ids to a slot from 1 to 22. invalidateAll
 * marks the binding dirty and asks for a rebind. executeBindings has nothing to write to views, so
 * it only clears the flag, after which hasPendingBindings returns false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.view.MoveRelativeLayout;

import frame.view.InterceptViewPager;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.check.CheckImageView;

public final class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds 0 when up to date and 1 after invalidateAll. Every access in this class sits inside
     * synchronized (this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363364, 1);
        sparseIntArray.put(2131362525, 2);
        sparseIntArray.put(2131362271, 3);
        sparseIntArray.put(2131362311, 4);
        sparseIntArray.put(2131362356, 5);
        sparseIntArray.put(2131362319, 6);
        sparseIntArray.put(2131362084, 7);
        sparseIntArray.put(2131361993, 8);
        sparseIntArray.put(2131362411, 9);
        sparseIntArray.put(2131362509, 10);
        sparseIntArray.put(2131362508, 11);
        sparseIntArray.put(2131362442, 12);
        sparseIntArray.put(2131362441, 13);
        sparseIntArray.put(2131362422, 14);
        sparseIntArray.put(2131362421, 15);
        sparseIntArray.put(2131361980, 16);
        sparseIntArray.put(2131362438, 17);
        sparseIntArray.put(2131362435, 18);
        sparseIntArray.put(2131362468, 19);
        sparseIntArray.put(2131362467, 20);
        sparseIntArray.put(2131361864, 21);
        sparseIntArray.put(2131361932, 22);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, MaterialCardView materialCardView, FrameLayout frameLayout, CheckImageView checkImageView, ConstraintLayout constraintLayout, MoveRelativeLayout moveRelativeLayout, RtlImageView rtlImageView, AlphaImageView alphaImageView, AlphaImageView alphaImageView2, AlphaImageView alphaImageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, InterceptViewPager interceptViewPager) {
        // Arguments pass through by position, so they must match ActivityMainBinding's parameter
        // order: the first AlphaImageView becomes searchIcon, the second menuIcon and the third
        // shareIcon.
        super(bindingComponent, root, materialCardView, frameLayout, checkImageView, constraintLayout, moveRelativeLayout, rtlImageView, alphaImageView, alphaImageView2, alphaImageView3, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, interceptViewPager);
    }

    @Override
    public final void executeBindings() {
        // No binding expressions exist, so clearing the flag is the whole rebind; the views keep
        // whatever the layout gave them.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll call and the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock. requestRebind follows outside it, so requestRebind never runs while
            // holding this monitor.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any variable id is reported as handled, and the value is dropped.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * With zero observable fields registered, a field change never leads to a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
