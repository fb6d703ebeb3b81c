/*
 * Abstract binding for a search row holding five final views: a ConstraintLayout root, left and
 * right icons, a title and an auto-complete input. It registers zero observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.RtlAutoCompleteTextView;

public abstract class ItemSearchBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final RtlAutoCompleteTextView searchInput;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView titleText;

    /**
     * The field named root holds the ConstraintLayout argument, which is a separate parameter from
     * rootView, the view the base class receives.
     */
    public ItemSearchBinding(DataBindingComponent bindingComponent, View rootView, ConstraintLayout root, ImageView iconLeft, ImageView iconRight, TextView titleText, RtlAutoCompleteTextView searchInput) {
        super(bindingComponent, rootView, 0);
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.searchInput = searchInput;
    }
}
