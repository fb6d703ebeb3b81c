/*
 * A concrete detail-row binding built from views the caller has already found. Its only state is a
 * dirty flag guarded by the object lock. invalidateAll sets the flag to 1 and requests a rebind.
 * executeBindings sets it back to 0 without touching any view. hasPendingBindings reports whether
 * the flag is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class DetailItemBindingImpl extends DetailItemBinding {
    /**
     * Fourteen view ids mapped to slots 1 to 14 in the form that mapBindings reads; a view id may
     * appear at most once as a key.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362318, 1);
        sViewsWithIds.put(2131362284, 2);
        sViewsWithIds.put(2131363285, 3);
        sViewsWithIds.put(2131362484, 4);
        sViewsWithIds.put(2131363175, 5);
        sViewsWithIds.put(2131363190, 6);
        sViewsWithIds.put(2131363249, 7);
        sViewsWithIds.put(2131363151, 8);
        sViewsWithIds.put(2131362015, 9);
        sViewsWithIds.put(2131362406, 10);
        sViewsWithIds.put(2131363204, 11);
        sViewsWithIds.put(2131363221, 12);
        sViewsWithIds.put(2131363215, 13);
        sViewsWithIds.put(2131363129, 14);
    }

    /**
     * Forwards all nine views in the order the base constructor declares them; neither the root
     * nor any view is given a tag here.
     */
    public DetailItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            AppCompatImageView iconImage, TextView titleText, AppCompatTextView subtitleText, TextView statusText,
            TextView timeText, TextView dateText, TextView countText, TextView detailText) {
        super(bindingComponent, root, rootLayout, iconImage, titleText, subtitleText, statusText, timeText, dateText, countText, detailText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than a bitwise or is enough because only bit 1 is used.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both the default 1 and any other value
            // return true.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The write is made under the same lock as invalidateAll, so a concurrent invalidation
            // is either cleared here or re-sets the flag afterwards together with its own rebind
            // request.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports every variable id as handled without storing anything.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
