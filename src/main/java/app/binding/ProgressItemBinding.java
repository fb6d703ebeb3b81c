/*
 * Holds the views of a progress item in public fields: two ConstraintLayouts, three images, a
 * ContentLoadingProgressBar and two text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressItemBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is read at run time rather than inlined as a constant.
     */
    public static final int DEFAULT_VALUE;

    public final ContentLoadingProgressBar loadingBar;

    public final ImageView centerImage;

    public final AppCompatImageView leftImage;

    public final TextView messageText;

    public final AppCompatImageView rightImage;

    public final TextView titleText;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout topLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument is stored under the field of the same name. The 0 passed to ViewDataBinding is
     * the number of observable local fields, so none are watched.
     */
    public ProgressItemBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout topLayout, ConstraintLayout bottomLayout,
            AppCompatImageView leftImage, AppCompatImageView rightImage,
            ImageView centerImage, ContentLoadingProgressBar loadingBar, TextView titleText,
            TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.centerImage = centerImage;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
