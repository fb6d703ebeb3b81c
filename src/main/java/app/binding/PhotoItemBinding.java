/*
 * Holds an icon image, a ScaleCropRelativeLayout and an AlphaTextView for a photo item. It
 * declares no variables and watches no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brisafen.common.scaleview.ScaleCropRelativeLayout;

import frame.view.alpha.AlphaTextView;

public abstract class PhotoItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final ScaleCropRelativeLayout scaleLayout;

    public final AlphaTextView textLabel;

    /**
     * Each argument goes to the same-named field, and the 0 tells ViewDataBinding that there are
     * no observable fields to watch.
     */
    public PhotoItemBinding(DataBindingComponent _bindingComponent, View view,
            AppCompatImageView iconView, ScaleCropRelativeLayout scaleLayout,
            AlphaTextView textLabel) {
        super(_bindingComponent, view, 0);
        this.iconView = iconView;
        this.scaleLayout = scaleLayout;
        this.textLabel = textLabel;
    }
}
