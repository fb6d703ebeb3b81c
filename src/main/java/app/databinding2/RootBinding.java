/*
 * Declares a minimal data-binding base that exposes one view, root, with no observable fields. The
 * constructor passes its second argument to ViewDataBinding and stores its third as root.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {
    public final View root;

    public RootBinding(DataBindingComponent component, View rootView, View root) {
        super(component, rootView, 0);
        this.root = root;
    }
}
