/*
 * Completes AbstractTitleBinding with a rebind cycle that only toggles a flag: invalidateAll sets
 * 1 and asks for a rebind, hasPendingBindings checks for nonzero, and executeBindings resets it to
 * 0.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaTextView;

public final class TitleBinding extends AbstractTitleBinding {
    /**
     * Six keys map to indexes 1 to 6; three of them share both key and index with ProfileBinding's
     * separate table.
     */
    public static final SparseIntArray viewIds;
    public long _dirtyFlags;

    public TitleBinding(final DataBindingComponent _bindingComponent,
            final View _root, final TextView titleView, final AlphaTextView captionView, final TextView subtitleView) {
        super(_bindingComponent, _root, titleView, captionView, subtitleView);
    }

    static {
        viewIds = new SparseIntArray();
        TitleBinding.viewIds.put(2131363127, 1);
        TitleBinding.viewIds.put(2131362520, 2);
        TitleBinding.viewIds.put(2131363133, 3);
        TitleBinding.viewIds.put(2131363134, 4);
        TitleBinding.viewIds.put(2131363293, 5);
        TitleBinding.viewIds.put(2131363294, 6);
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
        // Runs after the lock is released, with the flag already 1, so the scheduled pass sees
        // pending work.
        this.requestRebind();
    }

    /**
     * True for any id; the value is discarded.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * False: no rebind for field changes.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
