/*
 * Stores the image view and three LinearLayouts as final fields, and registers the root with
 * ViewDataBinding using 0 local fields.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    /**
     * firstLayout, secondLayout and thirdLayout share a type, so swapping them at the call site
     * compiles yet binds the wrong layouts.
     */
    public ImageLinearBindingBase(DataBindingComponent bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatImageView imageView, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout, android.widget.LinearLayout thirdLayout) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }
}
