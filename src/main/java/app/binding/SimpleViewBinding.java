package app.binding;

public final class SimpleViewBinding extends ViewBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Indices start at 1, so slot 0 is not keyed by any view id in this map.
        viewIdMap.put(2131362291, 1);
        viewIdMap.put(2131363287, 2);
        viewIdMap.put(2131363250, 3);
    }
    /**
     * Starts at 0, so hasPendingBindings reports nothing pending until invalidateAll runs.
     */
    public long dirtyFlags;
    public SimpleViewBinding(android.view.View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        // The flag is set under the lock, but requestRebind is called only after the lock is released.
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

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
