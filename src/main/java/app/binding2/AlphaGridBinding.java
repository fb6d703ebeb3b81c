/*
 * Concrete binding for a grid layout. The parent class holds the frame and nine item views; this
 * class adds a static view-id table and a dirty flag. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it, so mDirtyFlags is the only
 * state those three calls share.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import frame.view.alpha.AlphaSelfLinearLayout;

public final class AlphaGridBinding extends AlphaMenuBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once, when the class is loaded. It holds eleven distinct ids mapped to indices 1
        // to 11. SparseIntArray keeps its keys sorted internally, so the unsorted insertion order
        // does not affect lookups.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362530, 1);
        sViewsWithIds.put(2131362501, 2);
        sViewsWithIds.put(2131362498, 3);
        sViewsWithIds.put(2131362513, 4);
        sViewsWithIds.put(2131362423, 5);
        sViewsWithIds.put(2131362452, 6);
        sViewsWithIds.put(2131362446, 7);
        sViewsWithIds.put(2131362526, 8);
        sViewsWithIds.put(2131362507, 9);
        sViewsWithIds.put(2131361866, 10);
        sViewsWithIds.put(2131362046, 11);
    }
    /**
     * The methods here write only 0 (nothing pending) and 1 (rebind wanted), and every access goes
     * through the instance lock.
     */
    public long mDirtyFlags;

    public AlphaGridBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, FrameLayout frame, AlphaSelfLinearLayout item1, AlphaSelfLinearLayout item2, AlphaSelfLinearLayout item3, AlphaSelfLinearLayout item4, AlphaSelfLinearLayout item5, AlphaSelfLinearLayout item6, AlphaSelfLinearLayout item7, AlphaSelfLinearLayout item8, AlphaSelfLinearLayout item9) {
        super(bindingComponent, root, frame, item1, item2, item3, item4, item5, item6, item7, item8, item9);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass here assigns no view values; it only clears the flag. For example, after
            // invalidateAll and then executeBindings, hasPendingBindings goes from true back to
            // false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before the rebind is requested, so a pass triggered by that
                // request finds work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Reports any variable id as accepted but stores nothing, so setting a variable never changes
     * what the views show.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returning false means no field change ever marks this binding dirty.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
