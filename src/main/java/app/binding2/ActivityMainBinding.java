/*
 * Abstract data-binding holder for a main screen layout. It keeps final references to twenty-two
 * views: a card, an ad container, three kinds of icons, a movable layout, twelve linear layouts
 * and a pager. A generated subclass passes these in once at construction. The base class is told
 * there are no observable fields, so nothing here reacts to data changes. The getters at the
 * bottom expose the same views under a second set of names, and each one returns the field shown
 * in its body, not the field its name suggests.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.view.MoveRelativeLayout;

import frame.view.InterceptViewPager;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.check.CheckImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final FrameLayout adContainer;
    public final CheckImageView checkIcon;
    public final RtlImageView navIcon;
    public final ConstraintLayout contentLayout;
    public final AlphaImageView menuIcon;
    public final MoveRelativeLayout moveLayout;
    public final AlphaImageView searchIcon;
    public final AlphaImageView shareIcon;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final InterceptViewPager pager;

    /**
     * Parameter order differs from field order: after contentLayout come moveLayout, navIcon,
     * searchIcon, menuIcon and shareIcon. A subclass must follow this parameter order. For
     * example, the seventh view argument (counting from cardView) lands in searchIcon, and since
     * the three AlphaImageViews share a type, a swap would still compile.
     */
    public ActivityMainBinding(DataBindingComponent bindingComponent, View rootView, MaterialCardView cardView, FrameLayout adContainer, CheckImageView checkIcon, ConstraintLayout contentLayout, MoveRelativeLayout moveLayout, RtlImageView navIcon, AlphaImageView searchIcon, AlphaImageView menuIcon, AlphaImageView shareIcon, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, InterceptViewPager pager) {
        // The 0 is ViewDataBinding's count of observable local fields, so no field listeners are
        // registered.
        super(bindingComponent, rootView, 0);
        this.cardView = cardView;
        this.adContainer = adContainer;
        this.checkIcon = checkIcon;
        this.contentLayout = contentLayout;
        this.moveLayout = moveLayout;
        this.navIcon = navIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.pager = pager;
    }
    // group preview4: the preview screen's names for these views (ids sort by name: card, container,
    // collect check, bottom bar, draggable download button, back, full screen, info, rotate, button row,
    // collect/delete/edit/more/share and their parents, top bar, pager)
    public MaterialCardView getAdCardView() { return cardView; }
    /**
     * No getter returns adContainer or navIcon; those are reachable only through the public
     * fields. checkIcon is the only CheckImageView and serves as the collect toggle.
     */
    public CheckImageView getCollectView() { return checkIcon; }
    public ConstraintLayout getBottomBar() { return contentLayout; }
    public MoveRelativeLayout getDownloadBtn() { return moveLayout; }
    /**
     * The three AlphaImageView getters map searchIcon to full screen, menuIcon to info and
     * shareIcon to rotate, so any change to listeners should follow these bodies rather than the
     * field names.
     */
    public AlphaImageView getIvFullScreen() { return searchIcon; }
    public AlphaImageView getIvInfo() { return menuIcon; }
    public AlphaImageView getIvRotate() { return shareIcon; }
    /**
     * linearLayout2 through linearLayout11 pair up as row then parent. Each even-numbered layout
     * is an action row and the next odd-numbered one is its parent; for example, getLlDelete
     * returns linearLayout4 and getLlDeleteParent returns linearLayout5.
     */
    public LinearLayout getLlCollect() { return linearLayout2; }
    public LinearLayout getLlCollectParent() { return linearLayout3; }
    public LinearLayout getLlDelete() { return linearLayout4; }
    public LinearLayout getLlDeleteParent() { return linearLayout5; }
    public LinearLayout getLlEdit() { return linearLayout6; }
    public LinearLayout getLlEditParent() { return linearLayout7; }
    public LinearLayout getLlMore() { return linearLayout8; }
    public LinearLayout getLlMoreParent() { return linearLayout9; }
    public LinearLayout getLlShare() { return linearLayout10; }
    public LinearLayout getLlShareParent() { return linearLayout11; }
    /**
     * linearLayout12 is the only layout outside the numbered pairs besides linearLayout1, which
     * has its own getter below.
     */
    public LinearLayout getTopBar() { return linearLayout12; }
    public InterceptViewPager getViewPager() { return pager; }
    // The button row under the pager, hidden in landscape
    public LinearLayout getBottomView() { return linearLayout1; }
}
