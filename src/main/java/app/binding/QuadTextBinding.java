/*
 * Holds four text views in public fields, with no variables and no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class QuadTextBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is read at run time rather than inlined as a constant.
     */
    public static final int DEFAULT_VALUE;

    public final TextView textFour;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored one to one, and the 0 means no observable local fields.
     */
    public QuadTextBinding(DataBindingComponent _bindingComponent, View _root,
            TextView textOne, TextView textTwo, TextView textThree,
            TextView textFour) {
        super(_bindingComponent, _root, 0);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
