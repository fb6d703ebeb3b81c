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
     * Starts at 0, so t0 reports nothing pending until u0 runs.
     */
    public long dirtyFlags;
    public SimpleViewBinding(android.view.View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
    @Override
    public final void r0() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final void u0() {
        // The flag is set under the lock, but x0 is called only after the lock is released.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        x0();
    }
    @Override
    public final boolean t0() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
