package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.i_2;
import androidx.databinding.DataBindingComponent;

public abstract class ContentTextBinding extends i_2 {

    public final TextView contentText;

    /**
     * Holds one view, fixed at construction because the field is final.
     */
    public ContentTextBinding(DataBindingComponent _bindingComponent, View _root
        , TextView contentText
    ) {
        super(_root, 0, _bindingComponent);
        this.contentText = contentText;
    }
}
