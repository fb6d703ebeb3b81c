/*
 * Exposes one FrameLayout of a list-row layout and offers a static inflate that builds the row and
 * its binding together.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FrameBinding2 extends ViewDataBinding {

    /**
     * Set in the static block, so it isn't a compile-time constant and other classes read 0 at run
     * time rather than having it inlined.
     */
    public static final int DEFAULT;

    public final FrameLayout frameLayout;

    static {
        DEFAULT = 0;
    }

    public FrameBinding2(DataBindingComponent _bindingComponent, View _root
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
    }

    // The wallpaper list inflates its rows itself
    public static FrameBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.brisafen.common.R.layout.layout_item_advert, root, attachToRoot);
    }
}
