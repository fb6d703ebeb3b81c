/*
 * Keeps the frame container and two plain Views as final fields. It passes 0 as the local field
 * count, so ViewDataBinding tracks no observable fields for this layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBindingBase extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frameContainer;
    public final View contentView;
    public final View footerView;
    public FrameBindingBase(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, android.widget.FrameLayout frameContainer, View contentView, View footerView) {
        super(bindingComponent, root, 0);
        this.frameContainer = frameContainer;
        this.contentView = contentView;
        this.footerView = footerView;
    }
}
