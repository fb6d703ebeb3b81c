/*
 * Supplies the concrete binding for the button-row layout. One long of dirty bits, read and
 * written inside synchronized(this), drives the cycle. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports any nonzero bit, and executeBindings clears it without
 * touching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class ButtonRowBindingImpl extends ButtonRowBinding {
    /**
     * Maps eight view ids to indices 1 through 8, filled once when the class loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362461, 1);
        viewIdMap.put(2131362477, 2);
        viewIdMap.put(2131362487, 3);
        viewIdMap.put(2131362469, 4);
        viewIdMap.put(2131362431, 5);
        viewIdMap.put(2131362506, 6);
        viewIdMap.put(2131362502, 7);
        viewIdMap.put(2131362479, 8);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Counts any set bit, so after invalidateAll this returns true until executeBindings
            // runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets only bit 0, discarding any others, before requestRebind runs outside the lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ButtonRowBindingImpl(DataBindingComponent bindingComponent, View root, AlphaSelfLinearLayout buttonRow1, AlphaSelfLinearLayout buttonRow2, AlphaSelfLinearLayout buttonRow3, AlphaSelfLinearLayout buttonRow4, AlphaSelfLinearLayout buttonRow5, AlphaSelfLinearLayout buttonRow6, AlphaSelfLinearLayout buttonRow7, AlphaSelfLinearLayout buttonRow8) {
        super(bindingComponent, root, buttonRow1, buttonRow2, buttonRow3, buttonRow4, buttonRow5, buttonRow6, buttonRow7, buttonRow8);
    }

    public long dirtyFlags;

    /**
     * Accepts every variable id and stores nothing, so setting a variable never marks the binding
     * dirty.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Reports no change for any field, so observed fields never trigger a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
