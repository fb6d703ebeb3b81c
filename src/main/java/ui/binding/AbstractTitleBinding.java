/*
 * Stores two TextView fields and one AlphaTextView field on a ViewDataBinding, assigned once in
 * the constructor; TitleBinding supplies the callbacks.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaTextView;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    /**
     * Used as the base constructor's observable local field count, so 0 leaves none tracked.
     */
    public static final int viewIndex = 0;
    public final AlphaTextView captionView;
    public final TextView subtitleView;
    public final TextView titleView;

    public AbstractTitleBinding(final DataBindingComponent _bindingComponent, final View _root, final TextView titleView, final AlphaTextView captionView, final TextView subtitleView) {
        super(_bindingComponent, _root, viewIndex);
        this.titleView = titleView;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
    }
}
