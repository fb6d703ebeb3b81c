/*
 * Binds a card built from three ConstraintLayouts, three image views and five text views, with no
 * data expressions. A single dirtyFlags long, guarded by this object's lock, carries the whole
 * state. invalidateAll stores 1 and then calls requestRebind outside the lock, executeBindings
 * stores 0 and changes no view, and hasPendingBindings reports whether the value is non-zero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ConstraintAlphaBinding extends ConstraintAlphaBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Keys map to indices 1 through 14 in insertion order. A repeated key would overwrite its
        // earlier index, because SparseIntArray.put replaces existing entries.
        viewIdMap.put(2131363127, 1);
        viewIdMap.put(2131361994, 2);
        viewIdMap.put(2131361995, 3);
        viewIdMap.put(2131362287, 4);
        viewIdMap.put(2131363124, 5);
        viewIdMap.put(2131361996, 6);
        viewIdMap.put(2131362288, 7);
        viewIdMap.put(2131363125, 8);
        viewIdMap.put(2131361997, 9);
        viewIdMap.put(2131362289, 10);
        viewIdMap.put(2131363126, 11);
        viewIdMap.put(2131362413, 12);
        viewIdMap.put(2131363116, 13);
        viewIdMap.put(2131363203, 14);
    }
    /**
     * Starts at 0, so no rebind is pending until invalidateAll has run.
     */
    public long dirtyFlags;
    public ConstraintAlphaBinding(DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout cardLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout bodyLayout, androidx.appcompat.widget.AppCompatImageView iconOne, androidx.appcompat.widget.AppCompatImageView iconTwo, androidx.appcompat.widget.AppCompatImageView iconThree, frame.view.alpha.AlphaTextView titleText, android.widget.TextView subtitleText, android.widget.TextView captionText, android.widget.TextView footerText, frame.view.alpha.AlphaTextView actionText) {
        super(bindingComponent, root, cardLayout, headerLayout, bodyLayout, iconOne, iconTwo, iconThree, titleText, subtitleText, captionText, footerText, actionText);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns true for any variable id without storing the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
