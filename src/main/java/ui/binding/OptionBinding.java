/*
 * Completes AbstractOptionBinding with a rebind cycle that only moves a flag. invalidateAll sets
 * it to 1 and requests a rebind, hasPendingBindings tests it for nonzero, and executeBindings
 * resets it to 0. viewIds gives eight integer keys the indexes 1 through 8.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class OptionBinding extends AbstractOptionBinding {
    /**
     * Each key occurs once; put would replace the index if one were repeated.
     */
    public static final SparseIntArray viewIds;
    /**
     * 0 when clean, 1 once invalidated.
     */
    public long _dirtyFlags;

    public OptionBinding(final DataBindingComponent _bindingComponent,
            final View _root,
            final AlphaSelfLinearLayout optionItem1,
            final AlphaSelfLinearLayout optionItem2,
            final AlphaSelfLinearLayout optionItem3,
            final AlphaSelfLinearLayout optionItem4,
            final AlphaSelfLinearLayout optionItem5,
            final AlphaSelfLinearLayout optionItem6,
            final AlphaSelfLinearLayout optionItem7,
            final View divider) {
        super(_bindingComponent, _root, optionItem1, optionItem2, optionItem3,
              optionItem4, optionItem5, optionItem6, optionItem7, divider);
    }

    static {
        (viewIds = new SparseIntArray()).put(2131362501, 1);
        OptionBinding.viewIds.put(2131362454, 2);
        OptionBinding.viewIds.put(2131362513, 3);
        OptionBinding.viewIds.put(2131362423, 4);
        OptionBinding.viewIds.put(2131362432, 5);
        OptionBinding.viewIds.put(2131362526, 6);
        OptionBinding.viewIds.put(2131363350, 7);
        OptionBinding.viewIds.put(2131362507, 8);
    }

    /**
     * Writes no view; the only effect is clearing the flag under the same lock invalidateAll uses.
     */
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
        // requestRebind runs after the lock is released, with the flag already nonzero.
        this.requestRebind();
    }

    /**
     * Returns true regardless of id and drops the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * False: no rebind is requested for a field change.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
