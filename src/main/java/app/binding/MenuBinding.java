/*
 * Collects twenty-two views of the layout inflated below into final fields: an avatar, a content
 * container, a header, six icons, six button containers and seven TextViews. The constructor
 * assigns every field exactly once, and passing 0 to ViewDataBinding means no observable fields
 * are tracked. A static inflate builds the layout and returns its binding typed as this class.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaLinearLayout;
import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class MenuBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it's not a compile-time constant; other classes read the
     * value 0 when this class loads instead of having it inlined.
     */
    public static final int DEFAULT;

    public final AlphaImageView avatarImage;

    public final LinearLayout contentLayout;

    public final AppCompatImageView iconFive;

    public final AppCompatImageView iconFour;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconSix;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconTwo;

    public final TextView actionText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AlphaSelfLinearLayout headerLayout;

    public final AlphaLinearLayout fifthButtonLayout;

    public final AlphaLinearLayout fourthButtonLayout;

    public final AlphaLinearLayout firstButtonLayout;

    public final AlphaLinearLayout sixthButtonLayout;

    public final AlphaLinearLayout secondButtonLayout;

    public final AlphaLinearLayout thirdButtonLayout;

    static {
        DEFAULT = 0;
    }

    /**
     * contentLayout comes between secondButtonLayout and thirdButtonLayout in the parameter list,
     * unlike the field order; the six AppCompatImageView, six AlphaLinearLayout and seven TextView
     * arguments share types, so a misordered call compiles and binds the wrong views, for example
     * swapping iconOne and iconTwo exchanges the two icons.
     */
    public MenuBinding(DataBindingComponent _bindingComponent, View _root
        , AlphaImageView avatarImage, AppCompatImageView iconOne, AppCompatImageView iconTwo
        , AppCompatImageView iconThree, AppCompatImageView iconFour
        , AppCompatImageView iconFive, AppCompatImageView iconSix
        , AlphaSelfLinearLayout headerLayout, AlphaLinearLayout firstButtonLayout
        , AlphaLinearLayout secondButtonLayout, LinearLayout contentLayout
        , AlphaLinearLayout thirdButtonLayout, AlphaLinearLayout fourthButtonLayout
        , AlphaLinearLayout fifthButtonLayout, AlphaLinearLayout sixthButtonLayout
        , TextView titleText, TextView subtitleText, TextView priceText
        , TextView countText, TextView statusText, TextView dateText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.headerLayout = headerLayout;
        this.firstButtonLayout = firstButtonLayout;
        this.secondButtonLayout = secondButtonLayout;
        this.contentLayout = contentLayout;
        this.thirdButtonLayout = thirdButtonLayout;
        this.fourthButtonLayout = fourthButtonLayout;
        this.fifthButtonLayout = fifthButtonLayout;
        this.sixthButtonLayout = sixthButtonLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.actionText = actionText;
    }

    // The top views inflate their own layout
    public static MenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding class the data binding library associates
        // with that layout, and the result is cast to MenuBinding, so the layout must be bound to
        // a subclass of it or a ClassCastException is thrown here.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.brisafen.common.R.layout.common_edit_top_layout, root, attachToRoot);
    }
}
