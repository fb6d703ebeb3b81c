/*
 * Completes AbstractProfileBinding with a single dirty flag driving the base class's rebind cycle.
 * invalidateAll sets 1 and calls requestRebind, and the scheduled pass asks hasPendingBindings
 * before running executeBindings, which sets 0 and touches no view. viewIds pairs twelve integer
 * keys with indexes 1 through 12.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaTextView;

public final class ProfileBinding extends AbstractProfileBinding {
    /**
     * Three keys also appear in TitleBinding's table with the same indexes 1, 3 and 4, though the
     * two tables are still separate objects.
     */
    public static final SparseIntArray viewIds;
    public long _dirtyFlags;

    public ProfileBinding(final DataBindingComponent _bindingComponent,
            final View _root,
            final ConstraintLayout rootLayout,
            final LinearLayout buttonBar,
            final AlphaTextView okButton,
            final TextView summaryText,
            final TextView detailText,
            final TextView noteText,
            final TextView statusText,
            final TextView extraText,
            final AlphaTextView cancelButton,
            final TextView footerText) {
        // Forwards arguments in parameter order; five adjacent TextView values mean a reordered
        // call here still compiles.
        super(_bindingComponent, _root, rootLayout, buttonBar, okButton,
             summaryText, detailText, noteText, statusText, extraText,
             cancelButton, footerText);
    }

    static {
        (viewIds = new SparseIntArray()).put(2131363127, 1);
        ProfileBinding.viewIds.put(2131362979, 2);
        ProfileBinding.viewIds.put(2131363133, 3);
        ProfileBinding.viewIds.put(2131363134, 4);
        ProfileBinding.viewIds.put(2131363289, 5);
        ProfileBinding.viewIds.put(2131363136, 6);
        ProfileBinding.viewIds.put(2131363137, 7);
        ProfileBinding.viewIds.put(2131363138, 8);
        ProfileBinding.viewIds.put(2131362413, 9);
        ProfileBinding.viewIds.put(2131363116, 10);
        ProfileBinding.viewIds.put(2131363203, 11);
        ProfileBinding.viewIds.put(2131362012, 12);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0L;
        }
    }

    /**
     * For example, a newly built binding returns false, then true after invalidateAll, then false
     * again after executeBindings.
     */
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
        // Setting the flag first means hasPendingBindings reports true from here until executeBindings clears it. requestRebind runs after
        // the monitor is released.
        this.requestRebind();
    }

    /**
     * Reports success for any variable id while keeping no state.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
