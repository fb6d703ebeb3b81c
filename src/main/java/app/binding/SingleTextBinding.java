/*
 * Holds a single text view in a public field, with no variables and no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView captionView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 passed to ViewDataBinding means no observable local fields are tracked.
     */
    public SingleTextBinding(DataBindingComponent _bindingComponent, View _root,
            TextView captionView) {
        super(_bindingComponent, _root, 0);
        this.captionView = captionView;
    }
}
