/*
 * Finds its own views rather than receiving them: the public constructor runs mapBindings over the
 * root into two slots. The private constructor casts slot 1 to the parent's FrameLayout and slot 0
 * to the LinearLayout container, tags the root with this binding and marks everything dirty. The
 * next executeBindings takes and clears the flags under the lock and makes one e_2.c call on the
 * container only when bit 0x1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.e_2;

public final class FrameBindingImpl extends FrameBinding2  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public final LinearLayout container;

    static {
        sViewsWithIds.put(2131362191, 1);
    }

    public FrameBindingImpl(View root) {
      // The static table is filled when the class initializes, before any instance exists, so
      // mapBindings can place the view whose id is mapped to 1 into slot 1.
      this((DataBindingComponent) null, root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[1]
        );
    this.dirtyFlags = -1L;
      this.container = (LinearLayout) bindings[0];
      this.container.setTag(null);
      setRootTag(root);

      invalidateAll();
    }

    @Override
    public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {
            e_2.c(container, 6, null, null);
      }
    }

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
      requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
