package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.i_2;

public abstract class RootBinding extends i_2 {
    public final View root;

    /**
     * rootView goes to the superclass, and root is stored in this class's field.
     */
    public RootBinding(DataBindingComponent component, View rootView, View root) {
        super(rootView, 0, component);
        this.root = root;
    }
}
