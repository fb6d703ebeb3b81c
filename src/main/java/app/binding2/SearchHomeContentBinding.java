/*
 * Concrete search-home binding. The parent class keeps all twenty-three views; this class adds a
 * static view-id table and a dirty flag. The flag moves from 1 to 0 in a fixed cycle:
 * invalidateAll sets it and requests a rebind, executeBindings clears it without assigning any
 * view value, and hasPendingBindings reports whether it is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;

import frame.view.ScreenScaleFrameLayout;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaLinearLayout;

public final class SearchHomeContentBinding extends SearchHomeBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three distinct ids mapped to indices 1 to 23, stored once at class load. Some of
        // these ids also appear in other classes' tables, such as the one at index 1 and the one
        // at index 16. Each class keeps a separate static array, so repeated ids never collide.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362525, 1);
        sViewsWithIds.put(2131363339, 2);
        sViewsWithIds.put(2131363097, 3);
        sViewsWithIds.put(2131363219, 4);
        sViewsWithIds.put(2131363297, 5);
        sViewsWithIds.put(2131362324, 6);
        sViewsWithIds.put(2131362286, 7);
        sViewsWithIds.put(2131362327, 8);
        sViewsWithIds.put(2131362041, 9);
        sViewsWithIds.put(2131362042, 10);
        sViewsWithIds.put(2131361922, 11);
        sViewsWithIds.put(2131362234, 12);
        sViewsWithIds.put(2131361889, 13);
        sViewsWithIds.put(2131361999, 14);
        sViewsWithIds.put(2131362450, 15);
        sViewsWithIds.put(2131362498, 16);
        sViewsWithIds.put(2131362519, 17);
        sViewsWithIds.put(2131362507, 18);
        sViewsWithIds.put(2131361867, 19);
        sViewsWithIds.put(2131362046, 20);
        sViewsWithIds.put(2131363013, 21);
        sViewsWithIds.put(2131362929, 22);
        sViewsWithIds.put(2131362361, 23);
    }
    /**
     * Written only inside synchronized blocks by the methods below, with the values 0 and 1.
     */
    public long mDirtyFlags;

    public SearchHomeContentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, ScreenScaleFrameLayout contentFrame, AppBarLayout appBar, ConstraintLayout contentViewGroup, ConstraintLayout swipeRefreshContainer, CommonEditTopView scrollView, CommonSearchTopView moviesSearchButton, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, AlphaImageView backButton, AlphaImageView rightSearchButton, AlphaImageView imageButton1, AlphaImageView imageButton2, LinearLayout buttons, AlphaLinearLayout moviesSearchButtonContainer, AlphaLinearLayout alphaLayout1, AlphaLinearLayout alphaLayout2, LinearLayout linearLayout, FastScrollRecyclerView fastRecyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView info, TextView moviesSearchText, TextView textView, View view) {
        // Forwards all twenty-three views in exactly the parent's parameter order. Because many
        // share a type, a reordering here would compile and misplace views.
        super(bindingComponent, root, contentFrame, appBar, contentViewGroup, swipeRefreshContainer, scrollView, moviesSearchButton, frameLayout, coordinatorLayout, backButton, rightSearchButton, imageButton1, imageButton2, buttons, moviesSearchButtonContainer, alphaLayout1, alphaLayout2, linearLayout, fastRecyclerView, swipeRefreshLayout, info, moviesSearchText, textView, view);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass does no view work; resetting to 0 is enough to make hasPendingBindings
            // return false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marking dirty first guarantees that hasPendingBindings returns true for the
                // whole span between this call and the pass it requests.
                mDirtyFlags = 0x1L;
        }
        // Hands scheduling of the pass to the base class; executeBindings then clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock so that it agrees with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and ignores the value, so nothing bound here depends on variables.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * With no observed local fields, no change notice applies, hence false.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
