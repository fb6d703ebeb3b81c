/*
 * The concrete binding for the search row. It receives the edit field, image and container from
 * the caller and forwards them to the base. It keeps a single dirty flag, which invalidateAll sets
 * with a rebind request and executeBindings clears without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import frame.view.RtlEditView;
import frame.view.RtlImageView;

public final class EditRowBindingImpl extends EditRowBinding2 {

    /**
     * Two view ids mapped to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362271, 1);
        sViewsWithIds.put(2131362116, 2);
    }

    /**
     * Views are passed through unchanged; the constructor does not call invalidateAll, so
     * hasPendingBindings starts out false.
     */
    public EditRowBindingImpl(DataBindingComponent bindingComponent, View root, RtlEditView editInput, RtlImageView imageButton,
            LinearLayout containerLayout) {
        super(bindingComponent, root, editInput, imageButton, containerLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing is the whole bind, because the class applies no expressions to its views.
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
