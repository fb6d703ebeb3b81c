/*
 * Holds an ImageView and two TextViews of one layout as final fields set once through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT;

    public final ImageView imageView;

    public final TextView firstText;

    public final TextView secondText;

    static {
        DEFAULT = 0;
    }

    /**
     * firstText and secondText share a type, so their argument order alone decides which view each
     * field holds.
     */
    public ImageTwoTextBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView, TextView firstText, TextView secondText
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
