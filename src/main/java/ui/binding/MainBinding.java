/*
 * Completes AbstractMainBinding with a dirty flag as its only state. invalidateAll raises the flag
 * and calls requestRebind. When the base class runs the pending pass, it asks hasPendingBindings
 * first and then calls executeBindings, which just lowers the flag again. The static viewIds table
 * gives twenty integer keys the indexes 1 through 20.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;
import com.brisafen.secret.ui.view.SecretTouchView;

import frame.view.RelativeChangedLayout;
import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;

public final class MainBinding extends AbstractMainBinding {
    /**
     * Indexes start at 1 and are consecutive. A few keys also appear in ListBinding and
     * SecretSettingBinding, but each class keeps its own independent table.
     */
    public static final SparseIntArray viewIds;
    /**
     * Zero means clean; invalidateAll is the only method here that makes it nonzero.
     */
    public long _dirtyFlags;

    public MainBinding(final DataBindingComponent _bindingComponent,
            final View _root,
            final FrameLayout rootFrame,
            final SecretTouchView touchArea,
            final ConstraintLayout contentLayout,
            final CommonEditTopView topBar,
            final CommonSearchTopView searchBar,
            final RtlImageView backButton,
            final ImageView logoImage,
            final AlphaImageView firstIcon,
            final AlphaImageView secondIcon,
            final AlphaImageView thirdIcon,
            final LinearLayout bottomBar,
            final RelativeLayout overlayLayout,
            final RelativeChangedLayout changedPanel,
            final FastScrollRecyclerView listView,
            final TextView titleText,
            final TextView subtitleText,
            final TextView countText,
            final RtlTextView rtlText,
            final View divider) {
        // Arguments are forwarded in the same order as this constructor's parameters, and that
        // order fixes which field each view fills.
        super(_bindingComponent, _root, rootFrame, touchArea, contentLayout,
             topBar, searchBar, backButton, logoImage, firstIcon, secondIcon,
             thirdIcon, bottomBar, overlayLayout, changedPanel, listView,
             titleText, subtitleText, countText, rtlText, divider);
    }

    static {
        (viewIds = new SparseIntArray()).put(2131362525, 1);
        MainBinding.viewIds.put(2131362271, 2);
        MainBinding.viewIds.put(2131363288, 3);
        MainBinding.viewIds.put(2131362362, 4);
        MainBinding.viewIds.put(2131362327, 5);
        MainBinding.viewIds.put(2131363278, 6);
        MainBinding.viewIds.put(2131362041, 7);
        MainBinding.viewIds.put(2131362042, 8);
        MainBinding.viewIds.put(2131361922, 9);
        MainBinding.viewIds.put(2131363334, 10);
        MainBinding.viewIds.put(2131362929, 11);
        MainBinding.viewIds.put(2131362361, 12);
        MainBinding.viewIds.put(2131362444, 13);
        MainBinding.viewIds.put(2131362308, 14);
        MainBinding.viewIds.put(2131363159, 15);
        MainBinding.viewIds.put(2131363158, 16);
        MainBinding.viewIds.put(2131362890, 17);
        MainBinding.viewIds.put(2131361874, 18);
        MainBinding.viewIds.put(2131361864, 19);
        MainBinding.viewIds.put(2131361865, 20);
    }

    /**
     * Clearing under the lock pairs with the locked write in invalidateAll, so a flag set on
     * another thread is visible here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0L;
        }
    }

    /**
     * For example, after invalidateAll the flag is 1, so this returns true; after executeBindings
     * it is 0, and this returns false until the next invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this._dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this._dirtyFlags = 1L;
        }
        // The flag is set under the lock, but requestRebind is called after the lock is released, so it never
        // runs while this monitor is held.
        this.requestRebind();
    }

    /**
     * Accepts every variable id by returning true, yet stores nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Returning false keeps a field change from triggering requestRebind in the base class.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
