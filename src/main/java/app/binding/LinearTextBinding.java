/*
 * Holds a LinearLayout and a title TextView of the bar layout and adds an inflate helper plus two
 * accessors for the two bar variants.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public LinearTextBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayout rootLayout, TextView titleText
    ) {
        // 0 local fields: nothing observable is tracked, so the fields are only view references.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    // The top views inflate their own layout
    public static LinearTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.brisafen.common.R.layout.layout_vip_bar, root, attachToRoot);
    }

    // VipBarView switches between the regular bar (rootLayout) and the trial bar
    public LinearLayout getLinearLayout() {
        return rootLayout;
    }

    /**
     * Searches the view tree from the root on every call rather than caching; findViewById returns
     * null when no view carries that id.
     */
    public LinearLayout getTrialLayout() {
        return getRoot().findViewById(com.brisafen.common.R.id.view_7f0a029a);
    }
}
