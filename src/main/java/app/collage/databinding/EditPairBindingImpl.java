/*
 * Concrete binding for the edit-pair layout, with a static id-to-index table and a dirty flag
 * guarded by the instance lock. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it without touching views, and hasPendingBindings reports it. setVariable and
 * onFieldChange bind nothing.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brisafen.common.view.CustomTextView;

import frame.view.RtlEditView;

public final class EditPairBindingImpl extends EditPairBinding {
 /**
  * Static table shared by all instances, mapping ten view ids to indexes 1 through 10; it is
  * separate from other bindings' tables, so an id reused elsewhere does not clash.
  */
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 /**
  * 0 means nothing pending; invalidateAll sets 1.
  */
 public long dirtyFlags;
 static {
  viewIdIndex.put(2131362898, 1);
  viewIdIndex.put(2131363288, 2);
  viewIdIndex.put(2131362114, 3);
  viewIdIndex.put(2131363123, 4);
  viewIdIndex.put(2131362115, 5);
  viewIdIndex.put(2131363160, 6);
  viewIdIndex.put(2131363335, 7);
  viewIdIndex.put(2131363351, 8);
  viewIdIndex.put(2131363116, 9);
  viewIdIndex.put(2131363129, 10);
 }
 /**
  * Forwards the seven views to EditPairBinding in the order received.
  */
 public EditPairBindingImpl(DataBindingComponent bindingComponent, View root, RtlEditView nameEdit, RtlEditView valueEdit, CustomTextView firstText, CustomTextView secondText, CustomTextView thirdText, View headerView, View footerView) {
  super(bindingComponent, root,  nameEdit, valueEdit, firstText, secondText, thirdText, headerView, footerView);
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        // After this, hasPendingBindings returns true until executeBindings sets the flags back to 0.
        dirtyFlags = 0x1L;
    }
    // Called after the lock is released, so the rebind request never runs while this instance's
    // monitor is held.
    requestRebind();
 }
 @Override
 public final void executeBindings() {
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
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
     * Accepts every id without storing the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Reports no change, so no rebind follows a field change.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
