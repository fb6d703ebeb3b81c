/*
 * Holds one TextView reference for a layout, set once by the constructor; the 0 passed up means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ContentTextBinding extends ViewDataBinding {

    public final TextView contentText;

    public ContentTextBinding(DataBindingComponent _bindingComponent, View _root
        , TextView contentText
    ) {
        super(_bindingComponent, _root, 0);
        this.contentText = contentText;
    }
}
