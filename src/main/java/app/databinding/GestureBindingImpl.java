/*
 * Builds the gesture dialog binding straight from an inflated root view. mapBindings walks the
 * view tree into a six-slot array, using viewsWithIds to place views that have ids. The private
 * constructor then casts each slot to its type and hands slots 2 to 5 to GestureBinding. It clears
 * the tags on the two unnamed ConstraintLayouts, tags the root with this binding and calls
 * invalidateAll. That call makes the first executeBindings pass mboundView1 to e_2.c.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.brisafen.lock.gesture_lock.gesture.GestureView;

import frame.view.alpha.AlphaImageView;

public final class GestureBindingImpl extends GestureBinding {

  // View id -> binding index
  public static final SparseIntArray viewsWithIds;

  static {
    // Maps four view ids to slots 2 to 5 of the array that mapBindings fills. Slots 0 and 1 are
    // taken by the two ConstraintLayouts that the constructor reads by position.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131363288, 2);
    viewsWithIds.put(2131363280, 3);
    viewsWithIds.put(2131362213, 4);
    viewsWithIds.put(2131362284, 5);
  }

  public final ConstraintLayout mboundView1;

  public long mDirtyFlags;

  public GestureBindingImpl(View root) {
    // The array size of 6 must cover the highest slot in viewsWithIds, which is 5. A larger slot
    // would fall outside the array.
    this(root, mapBindings(null, root, 6, null, viewsWithIds));
  }

  private GestureBindingImpl(View root, Object[] bindings) {
    // The slot order does not follow the parameter order. Slot 4 becomes the GestureView, 5 the
    // icon, 3 titleText and 2 hintText. The casts throw ClassCastException if the layout puts a
    // different view type in a slot.
    super(null, root, ((GestureView) bindings[4]),
        ((AlphaImageView) bindings[5]),
        ((TextView) bindings[3]),
        ((TextView) bindings[2]));
    // invalidateAll below replaces this value with 0x1, so the binding leaves the constructor with
    // exactly bit 0x1 pending.
    this.mDirtyFlags = -1;
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    // Both unnamed layouts get their tags cleared after mapping, so the views carry no leftover
    // tag values.
    mboundView0.setTag(null);
    this.mboundView1 = ((ConstraintLayout) bindings[1]);
    this.mboundView1.setTag(null);
    // Attaches this binding to the root view, so DataBindingUtil can later find the binding from
    // the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The only view work in this class. It runs once per pass in which bit 0x1 was set, such as
      // the first pass after construction.
      e_2.c(mboundView1, 20, null, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
