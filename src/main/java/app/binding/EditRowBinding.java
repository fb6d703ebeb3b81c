/*
 * Wraps an already inflated row. The public constructor has mapBindings collect the views into an
 * array, hands slots 1 to 4 to the base fields, clears rootFrame's tag, calls setRootTag and then
 * invalidateAll, so a new instance starts with a rebind requested. executeBindings later resets
 * dirtyFlags to 0 without touching any view.
 */
package app.binding;

import frame.view.RtlEditView;

public final class EditRowBinding extends EditRowBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(2131363288, 1);
        viewIdMap.put(2131362117, 2);
        viewIdMap.put(2131363116, 3);
        viewIdMap.put(2131363129, 4);
    }
    public final android.widget.FrameLayout rootFrame;
    /**
     * All bits are set until the constructor's invalidateAll call overwrites this with 1.
     */
    public long dirtyFlags = -1L;
    public EditRowBinding(android.view.View root) {
        // The array has 5 slots: slot 0 is the root frame, and slots 1 to 4 follow viewIdMap's
        // indices.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }
    private EditRowBinding(android.view.View root, Object[] bindings) {
        // Slot 1 is actionView, 2 is editView, 3 is labelView and 4 is valueView, matching the
        // ids' indices in viewIdMap.
        super(null, root, (RtlEditView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
