/*
 * Attaches the card layout's views to the ProfileBinding fields and keeps one dirty bit. The
 * public constructor has the data binding library walk the view tree into an eight-slot array.
 * Slots 4 to 7 are found through sViewsWithIds, and the rest through binding tags. The private
 * constructor passes most slots to the superclass and keeps slots 0 and 1 for itself.
 * invalidateAll sets the bit and requests a rebind, and executeBindings reads and clears it under
 * the object lock before acting on the four tagged views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaTextView;

public final class CardItemBindingImpl extends ProfileBinding {

    /**
     * Keys are view ids and values are indexes into the bindings array; views not listed here are
     * matched only by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    /**
     * Bit 1 means a rebind is pending and 0 means none is; every read and write happens under the
     * object lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362046, 4);
        sViewsWithIds.put(2131363324, 5);
        sViewsWithIds.put(2131363325, 6);
        sViewsWithIds.put(2131362264, 7);
    }

    public CardItemBindingImpl(View root) {
        // The 8 is the array size: slots 0 to 3 come from tagged views and slots 4 to 7 from the
        // id table.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private CardItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[4], (ImageView) bindings[7], (AlphaTextView) bindings[3], (AlphaTextView) bindings[2], (View) bindings[5], (View) bindings[6]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings matched, so the view tag is free again.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock and used outside it, so an
            // invalidateAll that arrives mid-bind sets 1 again instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 1 is ever set: after invalidateAll the flags are 1, 1 & 1 is 1, and all four
        // calls run; on a pass with flags 0 none run.
        if ((dirtyFlags & 1) != 0) {
            com.bumptech.glide.e_2.c(this.rootLayout, 10, null, null);
            com.bumptech.glide.e_2.c(this.contentLayout, 10, null, null);
            com.bumptech.glide.e_2.c(this.nameText, 25, null, null);
            com.bumptech.glide.e_2.c(this.emailText, 25, null, null);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
