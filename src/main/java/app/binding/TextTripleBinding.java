/*
 * Holds three AppCompatTextView instances in public fields, with no variables and no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextTripleBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is read at run time rather than inlined as a constant.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument goes to the same-named field, and the 0 tells ViewDataBinding there are no
     * observable fields.
     */
    public TextTripleBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
