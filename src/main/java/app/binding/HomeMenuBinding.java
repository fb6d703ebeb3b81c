/*
 * Gathers sixteen views of a menu layout into final fields: an icon, header, body and menu
 * containers, three item rows, a footer, seven RtlTextViews and an AlphaTextView. The constructor
 * assigns each field once, and the 0 passed to ViewDataBinding means no observable fields are
 * watched. Nothing is computed here; callers read the views through these fields instead of
 * searching the tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaSelfRelativeLayout;
import frame.view.alpha.AlphaTextView;

public abstract class HomeMenuBinding extends ViewDataBinding {

    public final AlphaTextView actionText;

    public final LinearLayout bodyLayout;

    /**
     * firstItemLayout, secondItemLayout and thirdItemLayout share one type, so only their
     * parameter positions tell them apart.
     */
    public final AlphaSelfRelativeLayout firstItemLayout;

    public final RtlTextView footerText;

    public final RelativeLayout footerLayout;

    public final RtlTextView priceText;

    public final RtlTextView statusText;

    public final RtlTextView titleText;

    public final AlphaSelfLinearLayout headerLayout;

    public final RtlImageView iconImage;

    public final RelativeLayout menuLayout;

    public final RtlTextView countText;

    public final RtlTextView dateText;

    public final AlphaSelfRelativeLayout thirdItemLayout;

    public final RtlTextView subtitleText;

    public final AlphaSelfRelativeLayout secondItemLayout;

    /**
     * Parameter order differs from field order, and seven RtlTextView, three
     * AlphaSelfRelativeLayout and two RelativeLayout arguments sit side by side, so a call that
     * swaps two of the same type still compiles and binds, for example, priceText to the count
     * view.
     */
    public HomeMenuBinding(DataBindingComponent _bindingComponent, View _root
        , RtlImageView iconImage, AlphaSelfLinearLayout headerLayout, LinearLayout bodyLayout
        , RelativeLayout menuLayout, AlphaSelfRelativeLayout firstItemLayout
        , AlphaSelfRelativeLayout secondItemLayout, AlphaSelfRelativeLayout thirdItemLayout
        , RelativeLayout footerLayout, RtlTextView titleText, RtlTextView subtitleText
        , RtlTextView priceText, RtlTextView countText, RtlTextView statusText
        , RtlTextView dateText, AlphaTextView actionText, RtlTextView footerText
    ) {
        super(_bindingComponent, _root, 0);
        this.actionText = actionText;
        this.bodyLayout = bodyLayout;
        this.firstItemLayout = firstItemLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.menuLayout = menuLayout;
        this.countText = countText;
        this.dateText = dateText;
        this.thirdItemLayout = thirdItemLayout;
        this.subtitleText = subtitleText;
        this.secondItemLayout = secondItemLayout;
    }
}
