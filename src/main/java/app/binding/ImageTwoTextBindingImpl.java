/*
 * Concrete binding for the image-and-two-texts layout that forwards its views to the parent, lists
 * three id-to-slot pairs, and keeps a one-flag rebind state that invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTwoTextBindingImpl extends ImageTwoTextBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362282, 1);
        sViewsWithIds.put(2131363214, 2);
        sViewsWithIds.put(2131363179, 3);
    }

    public ImageTwoTextBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView firstText,
            TextView secondText) {
        super(bindingComponent, root, imageView, firstText, secondText);
    }

    @Override
    public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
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

    /**
     * The flag is set inside the lock but requestRebind is called after it, so rebind scheduling
     * never runs while this object's monitor is held.
     */
    @Override
    public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
      requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * With zero local fields registered, no observed field exists to change the bindings, so every
     * call answers false.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
