/*
 * Binds one image view and three LinearLayouts with no data expressions. dirtyFlags is its only
 * state: invalidateAll sets it to 1 before requestRebind, and executeBindings resets it to 0, each
 * under this object's lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

public final class ImageLinearBinding extends ImageLinearBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Five ids map to indices 1 to 5; repeating a key would replace its earlier index.
        viewIdMap.put(2131363288, 1);
        viewIdMap.put(2131362284, 2);
        viewIdMap.put(2131362504, 3);
        viewIdMap.put(2131362505, 4);
        viewIdMap.put(2131362503, 5);
    }
    /**
     * Zero until invalidateAll runs, so hasPendingBindings is false for a fresh instance.
     */
    public long dirtyFlags;
    public ImageLinearBinding(DataBindingComponent bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatImageView imageView, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout, android.widget.LinearLayout thirdLayout) {
        super(bindingComponent, root, imageView, firstLayout, secondLayout, thirdLayout);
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
     * Accepts every variable id and keeps nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
