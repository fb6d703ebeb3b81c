/*
 * Stores seven option row layouts and a divider view as public final fields on a ViewDataBinding,
 * assigned once from positional constructor arguments; OptionBinding adds the flag handling.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class AbstractOptionBinding extends ViewDataBinding {
    /**
     * Given to the base constructor as the observable local field count, so 0 means no fields are
     * tracked.
     */
    public static final int layoutIndex = 0;
    public final AlphaSelfLinearLayout optionItem7;
    public final View divider;
    public final AlphaSelfLinearLayout optionItem4;
    public final AlphaSelfLinearLayout optionItem3;
    public final AlphaSelfLinearLayout optionItem2;
    public final AlphaSelfLinearLayout optionItem1;
    public final AlphaSelfLinearLayout optionItem6;
    public final AlphaSelfLinearLayout optionItem5;

    /**
     * All seven rows share one type, so the subclass must pass them in order; a swapped pair
     * compiles and exchanges rows.
     */
    public AbstractOptionBinding(final DataBindingComponent _bindingComponent, final View _root,
            final AlphaSelfLinearLayout optionItem1,
            final AlphaSelfLinearLayout optionItem2,
            final AlphaSelfLinearLayout optionItem3,
            final AlphaSelfLinearLayout optionItem4,
            final AlphaSelfLinearLayout optionItem5,
            final AlphaSelfLinearLayout optionItem6,
            final AlphaSelfLinearLayout optionItem7,
            final View divider) {
        super(_bindingComponent, _root, layoutIndex);
        this.optionItem1 = optionItem1;
        this.optionItem2 = optionItem2;
        this.optionItem3 = optionItem3;
        this.optionItem4 = optionItem4;
        this.optionItem5 = optionItem5;
        this.optionItem6 = optionItem6;
        this.optionItem7 = optionItem7;
        this.divider = divider;
    }
}
