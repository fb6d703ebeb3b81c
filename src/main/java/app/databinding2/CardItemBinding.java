/*
 * Declares the data-binding base for a card layout holding a pager, image views, text views and
 * fifteen linear layouts. The constructor stores each view under a positional name and many of
 * them again under a role name. As a result, pager, the iv fields, the ll fields and adCardView
 * are aliases that refer to the same objects as viewPager, the alpha images, some item layouts and
 * cardView. All of these fields are final, so an alias and its positional field cannot drift apart
 * after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import frame.view.InterceptViewPager;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.check.CheckImageView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AlphaImageView alphaImageFirst;
    public final AlphaImageView alphaImageSecond;
    public final AlphaImageView alphaImageThird;
    public final FrameLayout container;
    public final CheckImageView checkImage;
    public final RtlImageView rtlImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    /**
     * Positional item layouts. Only itemLayout1 and itemLayout13 have no role alias in the
     * constructor.
     */
    public final LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6, itemLayout7, itemLayout8, itemLayout9, itemLayout10, itemLayout11, itemLayout12, itemLayout13, itemLayout14, itemLayout15;
    public final TextView titleText;
    public final InterceptViewPager viewPager;
    /** The names the viewer's controller and handlers read the same views under. */
    public final InterceptViewPager pager;
    /**
     * Maps ivFullScreen to alphaImageFirst, ivRotate to alphaImageThird and ivInfo to
     * alphaImageSecond, so the role order is not the positional order.
     */
    public final AlphaImageView ivFullScreen, ivRotate, ivInfo;
    /**
     * Each ll name aliases one item layout, and every Parent name points to the layout numbered
     * one above its child, for example llShare is 11 and llShareParent is 12. llDelete has no
     * parent alias.
     */
    public final LinearLayout llShare, llShareParent, llEdit, llEditParent, llCollect, llCollectParent, llRestore, llRestoreParent,
            llUnlock, llUnlockParent, llDelete, llMore, llMoreParent;
    /**
     * Refers to the same object as cardView.
     */
    public final MaterialCardView adCardView;

    /**
     * The parameter order differs from the field declaration order. Callers must pass views in
     * this order, with the three alpha images before the item layouts and both text views after
     * them.
     */
    public CardItemBinding(DataBindingComponent overallCompileTimeBinding, View rootView, MaterialCardView cardView, FrameLayout container, CheckImageView checkImage, ConstraintLayout rootLayout, RtlImageView rtlImage, AlphaImageView alphaImageFirst, AlphaImageView alphaImageSecond, AlphaImageView alphaImageThird, LinearLayout itemLayout1, LinearLayout itemLayout2, LinearLayout itemLayout3, LinearLayout itemLayout4, LinearLayout itemLayout5, LinearLayout itemLayout6, LinearLayout itemLayout7, LinearLayout itemLayout8, LinearLayout itemLayout9, LinearLayout itemLayout10, LinearLayout itemLayout11, LinearLayout itemLayout12, LinearLayout itemLayout13, LinearLayout itemLayout14, LinearLayout itemLayout15, TextView titleText, TextView subtitleText, InterceptViewPager viewPager) {
        // Zero observable local fields are registered.
        super(overallCompileTimeBinding, rootView, 0);
        this.cardView = cardView;
        this.container = container;
        this.checkImage = checkImage;
        this.rootLayout = rootLayout;
        this.rtlImage = rtlImage;
        this.alphaImageFirst = alphaImageFirst;
        this.alphaImageSecond = alphaImageSecond;
        this.alphaImageThird = alphaImageThird;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.itemLayout5 = itemLayout5;
        this.itemLayout6 = itemLayout6;
        this.itemLayout7 = itemLayout7;
        this.itemLayout8 = itemLayout8;
        this.itemLayout9 = itemLayout9;
        this.itemLayout10 = itemLayout10;
        this.itemLayout11 = itemLayout11;
        this.itemLayout12 = itemLayout12;
        this.itemLayout13 = itemLayout13;
        this.itemLayout14 = itemLayout14;
        this.itemLayout15 = itemLayout15;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
        this.pager = viewPager;
        // Assigns the aliases from the same parameters, so a change to a view through either name
        // is visible through the other.
        this.ivFullScreen = alphaImageFirst;
        this.ivRotate = alphaImageThird;
        this.ivInfo = alphaImageSecond;
        this.llShare = itemLayout11;
        this.llShareParent = itemLayout12;
        this.llEdit = itemLayout5;
        this.llEditParent = itemLayout6;
        this.llCollect = itemLayout2;
        this.llCollectParent = itemLayout3;
        this.llRestore = itemLayout9;
        this.llRestoreParent = itemLayout10;
        this.llUnlock = itemLayout14;
        this.llUnlockParent = itemLayout15;
        this.llDelete = itemLayout4;
        this.llMore = itemLayout7;
        this.llMoreParent = itemLayout8;
        this.adCardView = cardView;
    }
}
