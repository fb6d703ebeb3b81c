/*
 * Makes AbstractListBinding concrete with a single dirty flag. invalidateAll sets the flag and
 * requests a rebind, the base class checks hasPendingBindings before calling executeBindings, and
 * executeBindings only clears the flag, so no view is written.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import frame.view.RtlImageView;
import frame.view.alpha.AlphaTextView;

public final class ListBinding extends AbstractListBinding {
    /**
     * Built once in the static initializer, pairing seven integer keys with indexes 1 to 7 and
     * leaving 0 unassigned. SparseIntArray.put replaces on a repeated key, so a duplicate would
     * leave only the later index.
     */
    public static final SparseIntArray viewIds;
    /**
     * Read and written under synchronized(this) in every method here: 0 when clean, 1 after
     * invalidateAll.
     */
    public long _dirtyFlags;

    public ListBinding(final DataBindingComponent _bindingComponent,
            final View _root,
            final RtlImageView backIcon,
            final ImageView avatarImage,
            final LinearLayout infoBar,
            final RelativeLayout emptyContainer,
            final RecyclerView itemList,
            final AlphaTextView emptyText,
            final TextView footerText) {
        super(_bindingComponent, _root, backIcon, avatarImage, infoBar,
             emptyContainer, itemList, emptyText, footerText);
    }

    static {
        (viewIds = new SparseIntArray()).put(2131362525, 1);
        ListBinding.viewIds.put(2131362271, 2);
        ListBinding.viewIds.put(2131363288, 3);
        ListBinding.viewIds.put(2131362521, 4);
        ListBinding.viewIds.put(2131362372, 5);
        ListBinding.viewIds.put(2131362924, 6);
        ListBinding.viewIds.put(2131363095, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this._dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this._dirtyFlags = 1L;
        }
        // Setting the flag before requestRebind means hasPendingBindings reports true from then until executeBindings clears it.
        this.requestRebind();
    }

    /**
     * Returns true for any id and keeps nothing, so callers testing the result see every variable
     * as accepted while the binding stays unchanged.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * False tells the base class not to request a rebind after an observed field change.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
