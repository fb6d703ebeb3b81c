/*
 * Reorders its arguments into ViewDataBinding's (bindingComponent, root, localFieldCount) order
 * and stores no views of its own.
 */
package app.binding;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public ViewBindingBase(android.view.View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
