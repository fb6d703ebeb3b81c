/*
 * Binds an app-bar page layout, with an edit field, icons, a list and swipe refresh, whose views
 * are all handed to EditListBinding; the class declares no variables, so its binding state is a
 * single dirty flag. invalidateAll sets the flag to 1 and then calls requestRebind,
 * executeBindings clears it, and hasPendingBindings reads it. All three touch the flag only inside
 * synchronized(this), so a read never races a write. sViewIds holds the id-to-slot table for the
 * layout's views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import frame.view.RtlEditView;
import frame.view.alpha.AlphaImageView;

public final class AppBarPageBinding extends EditListBinding {
    // Maps layout view ids to their slot in the bound view array.
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts at 0, so nothing is pending until invalidateAll runs; this class writes only 0 and 1.
     */
    public long mDirtyFlags;

    static {
        // Twelve distinct ids take slots 1 through 12 in order, and slot 0 is not listed.
        sViewIds.put(2131361998, 1);
        sViewIds.put(2131361889, 2);
        sViewIds.put(2131362014, 3);
        sViewIds.put(2131362362, 4);
        sViewIds.put(2131362116, 5);
        sViewIds.put(2131362363, 6);
        sViewIds.put(2131362327, 7);
        sViewIds.put(2131362286, 8);
        sViewIds.put(2131362324, 9);
        sViewIds.put(2131361923, 10);
        sViewIds.put(2131363013, 11);
        sViewIds.put(2131362929, 12);
    }

    /**
     * There is nothing to evaluate, so executing just clears the flag, under the same lock hasPendingBindings and
     * invalidateAll use.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, not only the 1 that invalidateAll writes.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * The flag is set before requestRebind is called, so hasPendingBindings already reports true when requestRebind is entered.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The views are passed on unchanged and the flag is not touched, so a new instance reports no
     * pending bindings until invalidateAll is called.
     */
    public AppBarPageBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout,
            CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, ConstraintLayout barLayout,
            RtlEditView editView, AlphaImageView firstIcon, AlphaImageView secondIcon, AlphaImageView thirdIcon,
            AppCompatImageView actionIcon, AlphaImageView fourthIcon, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, appBarLayout, coordinatorLayout, contentLayout, barLayout, editView, firstIcon,
                secondIcon, thirdIcon, actionIcon, fourthIcon, recyclerView, refreshLayout);
    }

    /**
     * Reports every variable id as accepted but stores nothing, since no binding expression reads
     * a variable.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returning false tells the framework that no observed field change needs a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
