/*
 * Finds its own views: the public constructor runs mapBindings over the root into nine slots. The
 * private constructor passes five slots to the parent, keeps slot 1 as the container, clears tags
 * and marks the binding dirty. executeBindings then takes and clears the flags under the lock and
 * calls e_2.c on the container only when bit 0x1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.e_2;

public final class TextGroupBindingImpl extends TextGroupBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public final LinearLayout contentLayout;

    static {
        // Slots 0 and 1, read below as LinearLayouts, have no entries in this table.
        sViewsWithIds.put(2131363288, 2);
        sViewsWithIds.put(2131362336, 3);
        sViewsWithIds.put(2131363276, 4);
        sViewsWithIds.put(2131363277, 5);
        sViewsWithIds.put(2131363172, 6);
        sViewsWithIds.put(2131363161, 7);
        sViewsWithIds.put(2131363292, 8);
    }

    public TextGroupBindingImpl(View root) {
      this((DataBindingComponent) null, root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private TextGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-field pairing in parameter order: 7 to fourthText, 6 to fifthText, 5 to firstText, 2
    // to secondText and 8 to thirdText.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.dirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      this.contentLayout = (LinearLayout) bindings[1];
      this.contentLayout.setTag(null);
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
        // After construction the flag is 1, so 1 & 0x1 is non-zero and the call runs; a second
        // pass with no new invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            e_2.c(contentLayout, 24, null, null);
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
