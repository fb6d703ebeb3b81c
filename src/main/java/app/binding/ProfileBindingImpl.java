package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import frame.view.alpha.AlphaTextView;

/**
 * Binding of common_exit_dialog.xml, built from its root alone: the six views of ProfileBinding
 * at binding indexes 1 to 6.
 */
public final class ProfileBindingImpl extends ProfileBinding {
    public long mDirtyFlags;

    public ProfileBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, null));
    }

    private ProfileBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1], (ImageView) bindings[2], (AlphaTextView) bindings[3],
                (AlphaTextView) bindings[4], (View) bindings[5], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
