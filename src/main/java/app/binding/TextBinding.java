/*
 * Holds one title TextView of a layout as a final field set once by the constructor, with a
 * DEFAULT of 0 fixed in the static block.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextBinding extends ViewDataBinding {

    public static final int DEFAULT;

    public final TextView titleText;

    static {
        DEFAULT = 0;
    }

    public TextBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }
}
