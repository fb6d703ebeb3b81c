/*
 * Declares the data-binding base for a layout of eight AlphaSelfLinearLayout rows, each stored in
 * a final field fixed at construction. The constructor takes the rows in numeric order. It passes
 * 0 observable local fields to ViewDataBinding, so no field changes are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public final AlphaSelfLinearLayout buttonRow1;
    public final AlphaSelfLinearLayout buttonRow2;
    public final AlphaSelfLinearLayout buttonRow3;
    public final AlphaSelfLinearLayout buttonRow4;
    public final AlphaSelfLinearLayout buttonRow5;
    public final AlphaSelfLinearLayout buttonRow6;
    public final AlphaSelfLinearLayout buttonRow7;
    public final AlphaSelfLinearLayout buttonRow8;

    public ButtonRowBinding(DataBindingComponent component, View rootView, AlphaSelfLinearLayout buttonRow1, AlphaSelfLinearLayout buttonRow2, AlphaSelfLinearLayout buttonRow3, AlphaSelfLinearLayout buttonRow4, AlphaSelfLinearLayout buttonRow5, AlphaSelfLinearLayout buttonRow6, AlphaSelfLinearLayout buttonRow7, AlphaSelfLinearLayout buttonRow8) {
        // Zero registers no observable fields, so onFieldChange in the subclass is never needed
        // for tracking.
        super(component, rootView, 0);
        this.buttonRow1 = buttonRow1;
        this.buttonRow2 = buttonRow2;
        this.buttonRow3 = buttonRow3;
        this.buttonRow4 = buttonRow4;
        this.buttonRow5 = buttonRow5;
        this.buttonRow6 = buttonRow6;
        this.buttonRow7 = buttonRow7;
        this.buttonRow8 = buttonRow8;
    }

    public static final int noneId = 0;
}
