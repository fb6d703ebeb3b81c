package app.databinding2;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.i_2;

public abstract class RootBinding extends i_2 {
    public final View root;

    /**
     * rootView goes to the superclass, and root is stored in this class's field.
     */
    public RootBinding(c_2 component, View rootView, View root) {
        super(rootView, 0, component);
        this.root = root;
    }
}
