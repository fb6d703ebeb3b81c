/*
 * Holds the ten views of an image grid in public fields: five CheckImageView instances, two
 * images, an AlphaTextView and two TextViews. Subclasses and callers reach the views through these
 * fields. It declares no binding variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaTextView;
import frame.view.check.CheckImageView;

public abstract class CheckImageGridBinding extends ViewDataBinding {

    public final AppCompatImageView badgeImage;

    public final CheckImageView checkImage1;

    public final CheckImageView checkImage2;

    public final CheckImageView checkImage3;

    public final CheckImageView checkImage4;

    public final CheckImageView checkImage5;

    public final AlphaTextView captionText;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final AppCompatImageView previewImage;

    /**
     * Each view is stored under the field of the same name. The 0 passed to ViewDataBinding is the
     * count of observable local fields, so the library never registers a property listener for
     * this binding.
     */
    public CheckImageGridBinding(DataBindingComponent _bindingComponent, View _root,
            CheckImageView checkImage1, CheckImageView checkImage2,
            CheckImageView checkImage3, CheckImageView checkImage4,
            CheckImageView checkImage5, AppCompatImageView previewImage,
            AppCompatImageView badgeImage, AlphaTextView captionText, TextView labelOne,
            TextView labelTwo) {
        super(_bindingComponent, _root, 0);
        this.checkImage1 = checkImage1;
        this.checkImage2 = checkImage2;
        this.checkImage3 = checkImage3;
        this.checkImage4 = checkImage4;
        this.checkImage5 = checkImage5;
        this.previewImage = previewImage;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }
}
