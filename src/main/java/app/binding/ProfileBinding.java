/*
 * Holds six views of a profile layout as final fields assigned once by the constructor: a frame,
 * an avatar, name and email texts and two plain divider Views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaTextView;

public abstract class ProfileBinding extends ViewDataBinding {

    public static final int DEFAULT;

    public final FrameLayout frameLayout;

    public final ImageView avatarImage;

    public final View dividerOne;

    public final View dividerTwo;

    public final AlphaTextView emailText;

    public final AlphaTextView nameText;

    static {
        DEFAULT = 0;
    }

    /**
     * nameText precedes emailText and dividerOne precedes dividerTwo here; each pair shares a
     * type, so swapped arguments compile and bind the wrong view.
     */
    public ProfileBinding(DataBindingComponent _bindingComponent, View _root
        , FrameLayout frameLayout, ImageView avatarImage, AlphaTextView nameText
        , AlphaTextView emailText, View dividerOne, View dividerTwo
    ) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.avatarImage = avatarImage;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.emailText = emailText;
        this.nameText = nameText;
    }
}
