/*
 * Binds a row layout whose root is a FrameLayout. The public constructor has the library fill an
 * eight-slot array: slot 0 comes from the root's binding tag and slots 1 to 7 come from the id
 * table. The private constructor then casts each slot to the type the base expects, clears the
 * root's tag, registers itself on the root and marks itself dirty. executeBindings only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaTextView;

public final class CheckItemBindingImpl extends CheckItemBinding {

    /**
     * The view id to slot table used by mapBindings; slots 1 to 7 are all matched by id, so those
     * views need no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameRoot;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363288, 1);
        sViewsWithIds.put(2131363108, 2);
        sViewsWithIds.put(2131362416, 3);
        sViewsWithIds.put(2131361969, 4);
        sViewsWithIds.put(2131363117, 5);
        sViewsWithIds.put(2131363116, 6);
        sViewsWithIds.put(2131363129, 7);
    }

    public CheckItemBindingImpl(View root) {
        // The 8 must cover the highest slot in sViewsWithIds plus one, here 7 + 1.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private CheckItemBindingImpl(View root, Object[] bindings) {
        // Slots do not follow field order: slot 4 goes to checkBox, 3 to rowLayout, 2 to
        // titleText, 6 to subtitleText, 5 to captionText, 7 to actionText and 1 to footerText. A
        // slot whose id is absent from the layout stays null and is passed on as null.
        super(null, root, (AppCompatCheckBox) bindings[4], (LinearLayout) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AlphaTextView) bindings[7], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.frameRoot = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings matched, leaving the tag free.
        this.frameRoot.setTag(null);
        setRootTag(root);
        // Overwrites the -1 above with 1 and schedules the first executeBindings.
        invalidateAll();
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
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
