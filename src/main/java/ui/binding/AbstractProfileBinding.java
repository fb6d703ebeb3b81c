/*
 * Keeps ten views as public final fields on a ViewDataBinding: a ConstraintLayout, a LinearLayout,
 * two AlphaTextView fields and six TextView fields, each assigned once in the constructor.
 * ProfileBinding supplies the binding callbacks.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaTextView;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    /**
     * Passed to the base constructor as the observable local field count, so 0 tracks none.
     */
    public static final int viewIndex = 0;
    public final LinearLayout buttonBar;
    public final AlphaTextView okButton;
    public final TextView footerText;
    public final TextView summaryText;
    public final TextView detailText;
    public final ConstraintLayout rootLayout;
    public final TextView noteText;
    public final TextView statusText;
    public final TextView extraText;
    public final AlphaTextView cancelButton;

    /**
     * Five TextView parameters run consecutively from summaryText to extraText, so an ordering
     * slip in the subclass call compiles silently and swaps the texts shown.
     */
    public AbstractProfileBinding(final DataBindingComponent _bindingComponent,
            final View _root,
            final ConstraintLayout rootLayout,
            final LinearLayout buttonBar,
            final AlphaTextView okButton,
            final TextView summaryText,
            final TextView detailText,
            final TextView noteText,
            final TextView statusText,
            final TextView extraText,
            final AlphaTextView cancelButton,
            final TextView footerText) {
        super(_bindingComponent, _root, viewIndex);
        this.rootLayout = rootLayout;
        this.buttonBar = buttonBar;
        this.okButton = okButton;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.cancelButton = cancelButton;
        this.footerText = footerText;
    }
}
