/*
 * Exposes nineteen views of a main screen as public final fields on a ViewDataBinding, each taken
 * positionally by the constructor and stored once. MainBinding extends it with the dirty-flag
 * callbacks the base class calls, and callers read the fields directly since nothing reassigns
 * them.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;
import com.brisafen.secret.ui.view.SecretTouchView;

import frame.view.RelativeChangedLayout;
import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;

public abstract class AbstractMainBinding extends ViewDataBinding {
    public final RelativeLayout overlayLayout;
    public final TextView subtitleText;
    public final ImageView logoImage;
    public final TextView countText;
    public final AlphaImageView firstIcon;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    public final View divider;
    public final RtlTextView rtlText;
    public final FastScrollRecyclerView listView;
    public final ConstraintLayout contentLayout;
    public final CommonEditTopView topBar;
    public final CommonSearchTopView searchBar;
    public final RtlImageView backButton;
    public final TextView titleText;
    public final AlphaImageView secondIcon;
    public final SecretTouchView touchArea;
    public final LinearLayout bottomBar;
    public final RelativeChangedLayout changedPanel;
    public final AlphaImageView thirdIcon;
    public final FrameLayout rootFrame;

    /**
     * Parameter order differs from field declaration order, and each value is matched by name in
     * the assignments below, so only the positions in the subclass's super call decide which view
     * lands in which field. Three AlphaImageView parameters sit side by side, as do three TextView
     * parameters, so swapping two of them still compiles and silently exchanges those views.
     */
    public AbstractMainBinding(final DataBindingComponent _bindingComponent, final View _root,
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
        // Passing 0 as the local field count means the base class tracks no observable fields for
        // this binding, so no field observer can be registered that would reach onFieldChange.
        super(_bindingComponent, _root, 0);
        this.rootFrame = rootFrame;
        this.touchArea = touchArea;
        this.contentLayout = contentLayout;
        this.topBar = topBar;
        this.searchBar = searchBar;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.bottomBar = bottomBar;
        this.overlayLayout = overlayLayout;
        this.changedPanel = changedPanel;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.rtlText = rtlText;
        this.divider = divider;
    }
}
