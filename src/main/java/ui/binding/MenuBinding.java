/*
 * Completes AbstractMenuBinding with one dirty flag and writes nothing to its views. invalidateAll
 * sets the flag to 1 and requests a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it. viewIds pairs thirteen integer keys with indexes 1 to 13.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class MenuBinding extends AbstractMenuBinding {
    /**
     * Several keys here recur in OptionBinding, some with the same index and some with a different
     * one. The tables are separate objects, so each class's indexes stand alone.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at 0 and becomes 1 after invalidateAll.
     */
    public long _dirtyFlags;

    public MenuBinding(final DataBindingComponent _bindingComponent,
            final View _root,
            final AppCompatImageView iconLeft,
            final AppCompatImageView iconRight,
            final AlphaSelfLinearLayout menuItem1,
            final AlphaSelfLinearLayout menuItem2,
            final AlphaSelfLinearLayout menuItem3,
            final AlphaSelfLinearLayout menuItem4,
            final AlphaSelfLinearLayout menuItem5,
            final AlphaSelfLinearLayout menuItem6,
            final AlphaSelfLinearLayout menuItem7,
            final AlphaSelfLinearLayout menuItem8,
            final AlphaSelfLinearLayout menuItem9,
            final AlphaSelfLinearLayout menuItem10,
            final TextView titleText) {
        super(_bindingComponent, _root, iconLeft, iconRight, menuItem1,
              menuItem2, menuItem3, menuItem4, menuItem5, menuItem6,
              menuItem7, menuItem8, menuItem9, menuItem10, titleText);
    }

    static {
        (viewIds = new SparseIntArray()).put(2131362501, 1);
        MenuBinding.viewIds.put(2131362513, 2);
        MenuBinding.viewIds.put(2131362487, 3);
        MenuBinding.viewIds.put(2131362511, 4);
        MenuBinding.viewIds.put(2131362423, 5);
        MenuBinding.viewIds.put(2131362418, 6);
        MenuBinding.viewIds.put(2131362437, 7);
        MenuBinding.viewIds.put(2131362478, 8);
        MenuBinding.viewIds.put(2131362342, 9);
        MenuBinding.viewIds.put(2131363220, 10);
        MenuBinding.viewIds.put(2131362341, 11);
        MenuBinding.viewIds.put(2131362489, 12);
        MenuBinding.viewIds.put(2131362417, 13);
    }

    /**
     * The pending pass reaches this only after hasPendingBindings returned true, and the reset
     * makes the next check false until another invalidateAll.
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
        // requestRebind is called outside the synchronized block, after the flag is already visible as set to
        // hasPendingBindings.
        this.requestRebind();
    }

    /**
     * Every variable id is reported as set, though no value is kept.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * False means the base class does not call requestRebind for an observed change.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
