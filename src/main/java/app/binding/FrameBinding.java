/*
 * Binds a frame container with a content view and a footer view, and sets no values on them.
 * invalidateAll stores 1 in dirtyFlags under the lock and then requests a rebind. executeBindings
 * resets it to 0, and hasPendingBindings tests it for non-zero.
 */
package app.binding;

import android.view.View;

public final class FrameBinding extends FrameBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Seven ids get indices 1 to 7. put overwrites on a repeated key, so each id must appear
        // once.
        viewIdMap.put(2131363162, 1);
        viewIdMap.put(2131361867, 2);
        viewIdMap.put(2131362046, 3);
        viewIdMap.put(2131363335, 4);
        viewIdMap.put(2131363161, 5);
        viewIdMap.put(2131363330, 6);
        viewIdMap.put(2131363116, 7);
    }
    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll sets bit 0x1.
     */
    public long dirtyFlags;
    public FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, android.widget.FrameLayout frameContainer, View contentView, View footerView) {
        super(bindingComponent, root, frameContainer, contentView, footerView);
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
     * Returns true for any id and ignores the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
