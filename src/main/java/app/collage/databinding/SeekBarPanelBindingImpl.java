/*
 * Concrete binding for the seek bar panel, with a static table of eleven view ids and a dirty flag
 * guarded by the instance lock. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. No variables or field observers are
 * bound.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;

public final class SeekBarPanelBindingImpl extends SeekBarPanelBinding {
 /**
  * Shared by all instances; indexes run 1 to 11.
  */
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 /**
  * Zero when nothing is pending; invalidateAll sets 1.
  */
 public long dirtyFlags;
 static {
  // Filled once at class load; a repeated key would keep only its last index.
  viewIdIndex.put(2131362500, 1);
  viewIdIndex.put(2131362464, 2);
  viewIdIndex.put(2131362958, 3);
  viewIdIndex.put(2131363189, 4);
  viewIdIndex.put(2131362463, 5);
  viewIdIndex.put(2131362957, 6);
  viewIdIndex.put(2131363188, 7);
  viewIdIndex.put(2131362465, 8);
  viewIdIndex.put(2131362959, 9);
  viewIdIndex.put(2131363225, 10);
  viewIdIndex.put(2131362350, 11);
 }
 /**
  * Forwards all ten views to SeekBarPanelBinding in the same order.
  */
 public SeekBarPanelBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, AppCompatSeekBar firstSeekBar, AppCompatSeekBar secondSeekBar, AppCompatSeekBar thirdSeekBar, TextView firstText, TextView secondText, TextView thirdText) {
  super(bindingComponent, root,  iconView, firstLayout, secondLayout, thirdLayout, firstSeekBar, secondSeekBar, thirdSeekBar, firstText, secondText, thirdText);
 }
 /**
  * Sets the flag under the lock first, then requests the rebind outside it.
  */
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
 }
 /**
  * Only resets the flag; seek bars and texts are left as they are.
  */
 @Override
 public final void executeBindings() {
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
 /**
  * Example: the flag is 1 after invalidateAll, giving true; it is 0 after executeBindings, giving
  * false.
  */
 @Override
 public final boolean hasPendingBindings() {
  synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
 }

    /**
     * Accepts any id and ignores the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No field change triggers a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
