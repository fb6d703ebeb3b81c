/*
 * Holds final references to nine AlphaSelfLinearLayout views handed in by a subclass. It registers
 * the root with ViewDataBinding using a local field count of 0, matching LOCAL_FIELD_COUNT, so no
 * observable fields are tracked.
 */
package app.binding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class AlphaLinearBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final AlphaSelfLinearLayout item1;
    public final AlphaSelfLinearLayout item2;
    public final AlphaSelfLinearLayout item3;
    public final AlphaSelfLinearLayout item4;
    public final AlphaSelfLinearLayout item5;
    public final AlphaSelfLinearLayout item6;
    public final AlphaSelfLinearLayout item7;
    public final AlphaSelfLinearLayout item8;
    public final AlphaSelfLinearLayout item9;
    /**
     * Parameters are positional and all share one type, so a caller that swaps two of them still
     * compiles, but the item fields then point at the wrong views.
     */
    public AlphaLinearBindingBase(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, AlphaSelfLinearLayout item1, AlphaSelfLinearLayout item2, AlphaSelfLinearLayout item3, AlphaSelfLinearLayout item4, AlphaSelfLinearLayout item5, AlphaSelfLinearLayout item6, AlphaSelfLinearLayout item7, AlphaSelfLinearLayout item8, AlphaSelfLinearLayout item9) {
        super(bindingComponent, root, 0);
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
    }
}
