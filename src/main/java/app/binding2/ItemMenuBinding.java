/*
 * Abstract binding for a seven-row menu. It stores seven final AlphaSelfLinearLayout rows, passed
 * in order from itemOne to itemSeven, registers zero observable fields and exposes a static NONE
 * set to 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class ItemMenuBinding extends ViewDataBinding {
    public static final int NONE;
    public final AlphaSelfLinearLayout itemFive;
    public final AlphaSelfLinearLayout itemFour;
    public final AlphaSelfLinearLayout itemOne;
    public final AlphaSelfLinearLayout itemSeven;
    public final AlphaSelfLinearLayout itemSix;
    public final AlphaSelfLinearLayout itemThree;
    public final AlphaSelfLinearLayout itemTwo;

    static {
        NONE = 0;
    }

    /**
     * All seven parameters share a type, so only position decides which row lands in which field.
     */
    public ItemMenuBinding(DataBindingComponent bindingComponent, View rootView, AlphaSelfLinearLayout itemOne, AlphaSelfLinearLayout itemTwo, AlphaSelfLinearLayout itemThree, AlphaSelfLinearLayout itemFour, AlphaSelfLinearLayout itemFive, AlphaSelfLinearLayout itemSix, AlphaSelfLinearLayout itemSeven) {
        super(bindingComponent, rootView, 0);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
    }
}
