/*
 * Holds twenty-three views and one nested SecretSettingLayoutBinding as public final fields on a
 * ViewDataBinding, all assigned once from positional constructor arguments. Unlike the other
 * abstract bindings in this package, it counts one observable local field and carries a child
 * binding. SecretSettingBinding drives that child in step with itself on execute, pending-check
 * and invalidate.
 */
package ui.binding;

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

public abstract class AbstractSecretSettingBinding extends ViewDataBinding {
    public final FastScrollRecyclerView listView;
    public final ConstraintLayout footerLayout;
    public final LinearLayout firstBar;
    public final AlphaImageView backImage;
    public final DrawerLayout drawerLayout;
    /**
     * The concrete binding dereferences this in executeBindings, hasPendingBindings and invalidateAll without a null check, so it must be
     * non-null.
     */
    public final SecretSettingLayoutBinding includedLayout;
    public final LinearLayout secondBar;
    public final View overlayView;
    public final CheckImageView checkImage;
    public final TextView hintText;
    public final AppCompatImageView closeImage;
    public final ConstraintLayout rootLayout;
    public final CommonEditTopView editTopView;
    public final RelativeChangedLayout changedLayout;
    public final AppCompatImageView helpImage;
    public final LinearLayout thirdBar;
    public final View shadowView;
    public final SecretTouchView touchView;
    /**
     * A second list, typed as plain RecyclerView and separate from the FastScrollRecyclerView held
     * in listView.
     */
    public final RecyclerView recyclerView;
    public final AlphaTextView titleText;
    public final ConstraintLayout innerLayout;
    public final RtlImageView menuImage;
    public final FrameLayout frameContainer;
    public final CommonSearchTopView searchTopView;

    /**
     * Many parameters share a type: three ConstraintLayout, three LinearLayout, two
     * AppCompatImageView and two plain View. The subclass's positional super call is the only
     * thing tying each view to its field, and a swapped pair compiles.
     */
    public AbstractSecretSettingBinding(final DataBindingComponent _bindingComponent, final View _root,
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
        // The local field count is 1 here, while every other binding in this package passes 0. The
        // base class sizes its observer tracking by this count, leaving one slot, index 0, for an
        // observable local field.
        super(_bindingComponent, _root, 1);
        // Assignments follow parameter order, not field declaration order; Java only requires each
        // final field to be set exactly once before the constructor returns.
        this.touchView = touchView;
        this.frameContainer = frameContainer;
        this.checkImage = checkImage;
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.footerLayout = footerLayout;
        this.includedLayout = includedLayout;
        this.editTopView = editTopView;
        this.searchTopView = searchTopView;
        this.drawerLayout = drawerLayout;
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.closeImage = closeImage;
        this.helpImage = helpImage;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.changedLayout = changedLayout;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
    }
}
