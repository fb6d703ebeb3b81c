/*
 * Holds seven views of a list screen as public final fields on a ViewDataBinding. The constructor
 * fills each field once, and callers read the fields directly; ListBinding supplies the binding
 * callbacks.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import frame.view.RtlImageView;
import frame.view.alpha.AlphaTextView;

public abstract class AbstractListBinding extends ViewDataBinding {
    public final RtlImageView backIcon;
    public final ImageView avatarImage;
    public final TextView footerText;
    public final LinearLayout infoBar;
    public final RelativeLayout emptyContainer;
    public final RecyclerView itemList;
    public final AlphaTextView emptyText;

    /**
     * Arguments bind to fields by position, not by declaration order, and Java requires every
     * final field to be assigned exactly once here or the class does not compile.
     */
    public AbstractListBinding(final DataBindingComponent _bindingComponent, final View _root,
            final RtlImageView backIcon,
            final ImageView avatarImage,
            final LinearLayout infoBar,
            final RelativeLayout emptyContainer,
            final RecyclerView itemList,
            final AlphaTextView emptyText,
            final TextView footerText) {
        // The third argument is the base class's count of observable local fields, so 0 leaves
        // none that can be registered for this binding.
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.avatarImage = avatarImage;
        this.infoBar = infoBar;
        this.emptyContainer = emptyContainer;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }
}
