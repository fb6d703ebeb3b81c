package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView titleText;

    /**
     * Views bind by position: rootLayout first, then titleText.
     */
    public LinearTextBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayout rootLayout, TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
