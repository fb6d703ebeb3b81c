/*
 * Base binding that only reorders its arguments into the component, root and field-count order
 * that ViewDataBinding expects.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComponentBinding extends androidx.databinding.ViewDataBinding {
    public ComponentBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
