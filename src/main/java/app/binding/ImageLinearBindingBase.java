package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.i_2;

public abstract class ImageLinearBindingBase extends i_2 {
    public final AppCompatImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    /**
     * Passes 0 local fields and stores the image and the three layouts as given. The three
     * LinearLayout arguments are interchangeable by type.
     */
    public ImageLinearBindingBase(DataBindingComponent bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatImageView imageView, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout, android.widget.LinearLayout thirdLayout) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }
}
