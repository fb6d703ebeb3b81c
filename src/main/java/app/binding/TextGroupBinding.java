/*
 * Holds five AppCompatTextViews of one layout as final fields assigned once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextGroupBinding extends ViewDataBinding {

    public final AppCompatTextView fourthText;

    public final AppCompatTextView fifthText;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    /**
     * Parameters come fourth, fifth, first, second, third; all share one type, so a caller that
     * passes them in first-to-fifth order still compiles but fills every field with a different
     * view.
     */
    public TextGroupBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView fourthText, AppCompatTextView fifthText
        , AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText
    ) {
        super(_bindingComponent, _root, 0);
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
