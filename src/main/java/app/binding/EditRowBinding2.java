/*
 * Base binding for a search row, holding an RtlEditView, an RtlImageView and a LinearLayout. It
 * also offers a static inflate helper that builds the row from a shared library layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import frame.view.RtlEditView;
import frame.view.RtlImageView;

public abstract class EditRowBinding2 extends ViewDataBinding {

    /**
     * Set in the static block, so it is read at run time rather than inlined as a constant.
     */
    public static final int DEFAULT_VALUE;

    public final RtlEditView editInput;

    public final RtlImageView imageButton;

    public final LinearLayout containerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditRowBinding2(DataBindingComponent _bindingComponent, View view,
            RtlEditView editInput, RtlImageView imageButton, LinearLayout containerLayout) {
        super(_bindingComponent, view, 0);
        this.editInput = editInput;
        this.imageButton = imageButton;
        this.containerLayout = containerLayout;
    }

    // CommonSearchTopView inflates its own layout
    public static EditRowBinding2 inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a parent. The binding's concrete class comes from the layout and is cast to this
        // type through the generic return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.brisafen.common.R.layout.common_search_top_layout, null, false);
    }
}
