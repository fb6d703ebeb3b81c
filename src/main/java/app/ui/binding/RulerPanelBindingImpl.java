/*
 * A concrete RulerPanelBinding that sets nothing on its seven views. Its only state is
 * mDirtyFlags, which invalidateAll raises to 1 before calling requestRebind, executeBindings
 * resets to 0 and hasPendingBindings reads, each step holding this object's monitor. setVariable
 * and onFieldChange leave the flag alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelin.image.crop.view.RulerCycleView;

public final class RulerPanelBindingImpl extends RulerPanelBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // non-zero while a rebind is pending
  public long mDirtyFlags;

  static {
    // Seven entries put once at class load, keys mapped to positions 1 to 7.
    sViewsWithIds.put(2131363236, 1);
    sViewsWithIds.put(2131362931, 2);
    sViewsWithIds.put(2131362491, 3);
    sViewsWithIds.put(2131362357, 4);
    sViewsWithIds.put(2131363241, 5);
    sViewsWithIds.put(2131362923, 6);
    sViewsWithIds.put(2131362466, 7);
  }

  public RulerPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView iconView, LinearLayout firstLayout, LinearLayout secondLayout, RulerCycleView rulerView,
      RecyclerView recyclerView, TextView firstText, TextView secondText) {
    super(bindingComponent, root, iconView, firstLayout, secondLayout, rulerView, recyclerView,
        firstText, secondText);
  }

  @Override
  public final void executeBindings() {
    // This reset is the whole binding step; after it, hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * The synchronized read pairs with the writes in executeBindings and invalidateAll; the false path returns after the
   * lock is released.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Marks a rebind pending before calling requestRebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    /**
     * Returns true for every variable id and keeps no reference to the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
