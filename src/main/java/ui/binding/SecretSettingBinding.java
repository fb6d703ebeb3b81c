/*
 * Completes AbstractSecretSettingBinding with its own dirty flag and forwards each step of the
 * rebind cycle to the included binding. invalidateAll flags both and schedules a rebind,
 * hasPendingBindings is true if either has work, and executeBindings clears its flag and then runs
 * the child. The static block fills row 0 of a thirteen-row include table with one included
 * layout, and builds viewIds with indexes 2 through 27.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;
import com.brisafen.secret.ui.view.SecretTouchView;

import frame.view.RelativeChangedLayout;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaTextView;
import frame.view.check.CheckImageView;

public final class SecretSettingBinding extends AbstractSecretSettingBinding {
    /**
     * The constructor argument sizes three parallel arrays of rows. Only row 0 is filled below, so
     * rows 1 to 12 stay null.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(13);
    public static final SparseIntArray viewIds;
    /**
     * 0 when clean; invalidateAll sets 2. Only this binding's state is held here, and the child's
     * pending state is queried separately.
     */
    public long _dirtyFlags;

    /**
     * All arguments are forwarded positionally; includedLayout, seventh here, becomes the child
     * that every override below relies on.
     */
    public SecretSettingBinding(final DataBindingComponent bindingComponent, final View root,
            final SecretTouchView touchView,
            final FrameLayout frameContainer,
            final CheckImageView checkImage,
            final ConstraintLayout rootLayout,
            final ConstraintLayout innerLayout,
            final ConstraintLayout footerLayout,
            final SecretSettingLayoutBinding includedLayout,
            final CommonEditTopView editTopView,
            final CommonSearchTopView searchTopView,
            final DrawerLayout drawerLayout,
            final AlphaImageView backImage,
            final RtlImageView menuImage,
            final AppCompatImageView closeImage,
            final AppCompatImageView helpImage,
            final LinearLayout firstBar,
            final LinearLayout secondBar,
            final LinearLayout thirdBar,
            final RelativeChangedLayout changedLayout,
            final FastScrollRecyclerView listView,
            final RecyclerView recyclerView,
            final AlphaTextView titleText,
            final TextView hintText,
            final View overlayView,
            final View shadowView) {
        super(bindingComponent, root, touchView, frameContainer, checkImage,
             rootLayout, innerLayout, footerLayout, includedLayout,
             editTopView, searchTopView, drawerLayout, backImage, menuImage,
             closeImage, helpImage, firstBar, secondBar, thirdBar,
             changedLayout, listView, recyclerView, titleText, hintText,
             overlayView, shadowView);
    }

    static {
        // The included "secret_setting_layout" sits at binding index 1 of the root.
        final String[] layoutNames = {"secret_setting_layout"};
        // Entry i of layoutNames, includeIndexes and includeLayoutIds together describe one
        // include, so the three arrays must keep the same length and order.
        final int[] includeIndexes = {1};
        final int[] includeLayoutIds = {2131558778};
        ((String[][]) includes.layouts)[0] = layoutNames;
        ((int[][]) includes.indexes)[0] = includeIndexes;
        ((int[][]) includes.layoutIds)[0] = includeLayoutIds;
        // Indexes here run from 2 to 27. Neither 0, the row used in the include table, nor 1, the
        // include's index, appears among them.
        viewIds = new SparseIntArray();
        SecretSettingBinding.viewIds.put(2131362007, 2);
        SecretSettingBinding.viewIds.put(2131362525, 3);
        SecretSettingBinding.viewIds.put(2131362403, 4);
        SecretSettingBinding.viewIds.put(2131362271, 5);
        SecretSettingBinding.viewIds.put(2131363288, 6);
        SecretSettingBinding.viewIds.put(2131362362, 7);
        SecretSettingBinding.viewIds.put(2131361987, 8);
        SecretSettingBinding.viewIds.put(2131362327, 9);
        SecretSettingBinding.viewIds.put(2131363336, 10);
        SecretSettingBinding.viewIds.put(2131362041, 11);
        SecretSettingBinding.viewIds.put(2131362042, 12);
        SecretSettingBinding.viewIds.put(2131361922, 13);
        SecretSettingBinding.viewIds.put(2131363334, 14);
        SecretSettingBinding.viewIds.put(2131362527, 15);
        SecretSettingBinding.viewIds.put(2131363296, 16);
        SecretSettingBinding.viewIds.put(2131362409, 17);
        SecretSettingBinding.viewIds.put(2131363291, 18);
        SecretSettingBinding.viewIds.put(2131361989, 19);
        SecretSettingBinding.viewIds.put(2131362926, 20);
        SecretSettingBinding.viewIds.put(2131362266, 21);
        SecretSettingBinding.viewIds.put(2131362003, 22);
        SecretSettingBinding.viewIds.put(2131362928, 23);
        SecretSettingBinding.viewIds.put(2131362890, 24);
        SecretSettingBinding.viewIds.put(2131361874, 25);
        SecretSettingBinding.viewIds.put(2131361864, 26);
        SecretSettingBinding.viewIds.put(2131361932, 27);
    }

    @Override
    public final void executeBindings() {
        // This flag is cleared before the child runs, so a hasPendingBindings call made meanwhile
        // depends only on the child.
        synchronized (this) {
            this._dirtyFlags = 0L;
        }
        // Run the included layout's pending bindings, or ask it to rebind if it is already running them.
        executeBindingsOn(this.includedLayout);
    }

    /**
     * For example, a flag of 2 returns true without consulting the child. A flag of 0 with a child
     * that has pending work still returns true, and only when both are clear does it return false.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The monitor is released before the included binding is queried, so this lock is
            // never held while the included binding's hasPendingBindings runs.
            if (this._dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports true when either this binding's flags or the included binding's hasPendingBindings show pending
        // state.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2, unlike the 1 set by the other bindings in this package. hasPendingBindings only tests that
            // the value is nonzero.
            this._dirtyFlags = 2L;
        }
        // The included binding is updated before requestRebind runs on this one, and outside this monitor.
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Accepts every id and stores nothing, and since nothing is forwarded, the child receives no
     * variables either.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returns false, so even with one local field slot, no change leads the base class to call
     * requestRebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
