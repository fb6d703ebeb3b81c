/*
 * Binds a root view and nine AlphaSelfLinearLayout children without any data expressions. The only
 * state is dirtyFlags: invalidateAll sets it to 1 before requesting a rebind, and executeBindings
 * resets it to 0 without touching a view. hasPendingBindings reports whether that reset has
 * happened yet.
 */
package app.binding;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class AlphaLinearBinding extends AlphaLinearBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Indices run 1 to 9 in insertion order. SparseIntArray.put overwrites a key that is
        // already present, so each id must appear once to keep its index.
        viewIdMap.put(2131362461, 1);
        viewIdMap.put(2131362487, 2);
        viewIdMap.put(2131362477, 3);
        viewIdMap.put(2131362469, 4);
        viewIdMap.put(2131362431, 5);
        viewIdMap.put(2131362508, 6);
        viewIdMap.put(2131362506, 7);
        viewIdMap.put(2131362502, 8);
        viewIdMap.put(2131362479, 9);
    }
    /**
     * Defaults to 0. Unlike EditRowBinding, nothing here sets it before the first invalidateAll.
     */
    public long dirtyFlags;
    public AlphaLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, AlphaSelfLinearLayout item1, AlphaSelfLinearLayout item2, AlphaSelfLinearLayout item3, AlphaSelfLinearLayout item4, AlphaSelfLinearLayout item5, AlphaSelfLinearLayout item6, AlphaSelfLinearLayout item7, AlphaSelfLinearLayout item8, AlphaSelfLinearLayout item9) {
        super(bindingComponent, root, item1, item2, item3, item4, item5, item6, item7, item8, item9);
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
     * Returns true for any variable id and stores nothing, since this binding has no variables to
     * set.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
