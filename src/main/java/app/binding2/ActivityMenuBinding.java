/*
 * Abstract binding for a menu-style layout holding twelve final views: two image views, nine
 * AlphaSelfLinearLayout rows and a title text. The static inflate method builds it from the
 * media_list_dialog_more layout without a parent. The getters below hand out several of these
 * views under a second set of names, each returning the field in its body.
 */
package app.binding2;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class ActivityMenuBinding extends ViewDataBinding {
    /**
     * NONE is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant; its value is 0.
     */
    public static final int NONE;
    public final AppCompatImageView backButton;
    public final AlphaSelfLinearLayout aboutItem;
    public final AlphaSelfLinearLayout feedbackItem;
    public final AlphaSelfLinearLayout helpItem;
    public final AlphaSelfLinearLayout languageItem;
    public final AlphaSelfLinearLayout logoutItem;
    public final AppCompatImageView closeButton;
    public final AlphaSelfLinearLayout privacyItem;
    public final AlphaSelfLinearLayout rateItem;
    public final AlphaSelfLinearLayout settingsItem;
    public final AlphaSelfLinearLayout shareItem;
    public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The two image views come first, then the nine rows from settingsItem to languageItem, then
     * titleText. Same-type parameters are told apart only by position, so a subclass that reorders
     * them would still compile.
     */
    public ActivityMenuBinding(DataBindingComponent bindingComponent, View rootView, AppCompatImageView backButton, AppCompatImageView closeButton, AlphaSelfLinearLayout settingsItem, AlphaSelfLinearLayout shareItem, AlphaSelfLinearLayout rateItem, AlphaSelfLinearLayout feedbackItem, AlphaSelfLinearLayout aboutItem, AlphaSelfLinearLayout privacyItem, AlphaSelfLinearLayout logoutItem, AlphaSelfLinearLayout helpItem, AlphaSelfLinearLayout languageItem, TextView titleText) {
        super(bindingComponent, rootView, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.settingsItem = settingsItem;
        this.shareItem = shareItem;
        this.rateItem = rateItem;
        this.feedbackItem = feedbackItem;
        this.aboutItem = aboutItem;
        this.privacyItem = privacyItem;
        this.logoutItem = logoutItem;
        this.helpItem = helpItem;
        this.languageItem = languageItem;
        this.titleText = titleText;
    }

    // lists group: the row names GalleryMenuSheet reads (select, sort, slide show, columns, the pin
    // row), and its inflate.
    public static ActivityMenuBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, so the caller must add
        // it to a dialog or container itself. The result reaches this type through
        // DataBindingUtil's generic return.
        return DataBindingUtil.inflate(inflater, com.brisafen.home.R.layout.media_list_dialog_more, null, false);
    }
    /**
     * Each getter returns the field in its body: logoutItem is the select row, languageItem the
     * sort row, helpItem the slide show row and rateItem the columns row.
     */
    public AlphaSelfLinearLayout getLlSelect() { return logoutItem; }
    public AlphaSelfLinearLayout getLlSort() { return languageItem; }
    public AlphaSelfLinearLayout getLlSlideShow() { return helpItem; }
    public AlphaSelfLinearLayout getLlColumns() { return rateItem; }
    /**
     * The pin row's check is backButton, its icon is closeButton and its label is titleText.
     */
    public AppCompatImageView getIvPinCheck() { return backButton; }
    public AppCompatImageView getIvPinIcon() { return closeButton; }
    public TextView getTvPinText() { return titleText; }
}
