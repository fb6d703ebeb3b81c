/*
 * Binds an avatar, a RelativeLayout, a RecyclerView and four text views without writing to any of
 * them. The dirtyFlags long, guarded by this object's monitor, is the only state. invalidateAll
 * sets it to 1 and then calls requestRebind outside the lock, executeBindings sets it back to 0,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import frame.view.RtlImageView;

public final class RecyclerListBinding extends RecyclerListBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Nine ids map to indices 1 to 9. SparseIntArray.put overwrites on a repeated key, so each
        // id must appear once.
        viewIdMap.put(2131362525, 1);
        viewIdMap.put(2131362271, 2);
        viewIdMap.put(2131363288, 3);
        viewIdMap.put(2131361889, 4);
        viewIdMap.put(2131363290, 5);
        viewIdMap.put(2131363280, 6);
        viewIdMap.put(2131362930, 7);
        viewIdMap.put(2131362411, 8);
        viewIdMap.put(2131363275, 9);
    }
    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public long dirtyFlags;
    public RecyclerListBinding(DataBindingComponent bindingComponent, android.view.View root, RtlImageView avatarView, android.widget.RelativeLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView nameText, android.widget.TextView timeText, android.widget.TextView detailText, android.widget.TextView statusText) {
        super(bindingComponent, root, avatarView, rootLayout, recyclerView, nameText, timeText, detailText, statusText);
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
     * Returns true for any id while storing nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * False because no observable fields are registered.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
