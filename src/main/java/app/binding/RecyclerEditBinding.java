package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import frame.view.RtlEditView;
import frame.view.RtlImageView;

public final class RecyclerEditBinding extends RecyclerEditBindingBase {
    // maps view ids to their index in the bound views array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Indices start at 2 here, leaving slots 0 and 1 unkeyed by id.
        viewIdMap.put(2131362525, 2);
        viewIdMap.put(2131362271, 3);
        viewIdMap.put(2131363288, 4);
        viewIdMap.put(2131363334, 5);
        viewIdMap.put(2131363121, 6);
        viewIdMap.put(2131362927, 7);
        viewIdMap.put(2131362118, 8);
        viewIdMap.put(2131362119, 9);
        viewIdMap.put(2131361943, 10);
    }
    public long dirtyFlags;
    public RecyclerEditBinding(DataBindingComponent bindingComponent, android.view.View root, android.widget.TextView titleView, android.widget.TextView subtitleView, RtlEditView inputView, RtlEditView secondInputView, RtlImageView iconView, android.widget.LinearLayout containerLayout, androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView footerText, View dividerView) {
        super(bindingComponent, root, titleView, subtitleView, inputView, secondInputView, iconView, containerLayout, listView, footerText, dividerView);
    }
    @Override
    public final void executeBindings() {
        // The flags are read and cleared in one locked step. An invalidateAll that races with this pass is
        // either seen now or kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 is checked, and that is the bit invalidateAll sets.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.e_2.c(this.subtitleView, 10, null, null);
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
