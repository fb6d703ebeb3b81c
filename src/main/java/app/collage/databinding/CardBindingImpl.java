/*
 * Concrete binding for the card layout that keeps a one-bit dirty state and a static table from
 * view ids to indexes. invalidateAll sets the bit and asks the library for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set, all under the
 * instance lock. No variables or observable fields are bound: setVariable accepts any id and
 * onFieldChange reports no change.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.brisafen.common.share.ShareViewGroup;
import com.brisafen.common.view.VipBarView;

import frame.view.RtlImageView;
import frame.view.indicator.AVLoadingIndicatorView;

public final class CardBindingImpl extends CardBinding {
 /**
  * Static and shared by every instance; keys are view resource ids and values are indexes 1 to 11.
  */
 public static final SparseIntArray viewIdIndex = new SparseIntArray();
 /**
  * Zero means no binding is pending; the only nonzero value this class writes is 1.
  */
 public long dirtyFlags;
 static {
  // Filled once when the class loads; SparseIntArray.put overwrites an existing key, so a
  // duplicated id would keep only the later index.
  viewIdIndex.put(2131362912, 1);
  viewIdIndex.put(2131362271, 2);
  viewIdIndex.put(2131362313, 3);
  viewIdIndex.put(2131362532, 4);
  viewIdIndex.put(2131361958, 5);
  viewIdIndex.put(2131362318, 6);
  viewIdIndex.put(2131363274, 7);
  viewIdIndex.put(2131362967, 8);
  viewIdIndex.put(2131363360, 9);
  viewIdIndex.put(2131362046, 10);
  viewIdIndex.put(2131362496, 11);
 }
 /**
  * Passes every view straight to CardBinding in the same order it receives them.
  */
 public CardBindingImpl(DataBindingComponent bindingComponent, View root, MaterialCardView cardView, FrameLayout frameLayout, RtlImageView photoView, AppCompatImageView iconView, ImageView thumbView, ScaleImageLinearLayout scaleLayout, AVLoadingIndicatorView loadingView, RelativeLayout relativeLayout, ShareViewGroup shareGroup, TextView titleView, VipBarView vipBarView) {
  super(bindingComponent, root,  cardView, frameLayout, photoView, iconView, thumbView, scaleLayout, loadingView, relativeLayout, shareGroup, titleView, vipBarView);
 }
 /**
  * Writes the flag before requestRebind, so any pending-binding check made after the request
  * already sees true.
  */
 @Override
 public final void invalidateAll() {
  synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
 }
 /**
  * Clears the flag without writing values into any view; after it, hasPendingBindings returns
  * false until the next invalidateAll.
  */
 @Override
 public final void executeBindings() {
  synchronized(this) {
        dirtyFlags = 0;
    }
 }
 /**
  * Example: invalidateAll sets the flag to 1, so this returns true; once executeBindings sets it
  * to 0, this returns false.
  */
 @Override
 public final boolean hasPendingBindings() {
  // Uses the same monitor as invalidateAll and executeBindings, so a value written on another thread is seen here.
  synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
 }

    /**
     * Returns true for every variableId and ignores the value, so the caller is told the variable
     * was accepted though nothing is stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returning false reports that the change needs no rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
