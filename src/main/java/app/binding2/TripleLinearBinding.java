/*
 * Abstract binding that holds three AlphaSelfLinearLayout views, stored once in the constructor,
 * and tells ViewDataBinding it observes no fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class TripleLinearBinding extends ViewDataBinding {

    /**
     * Always 0, set in the static block.
     */
    public static final int NONE;

    public final AlphaSelfLinearLayout firstLayout;
    
    public final AlphaSelfLinearLayout secondLayout;
    
    public final AlphaSelfLinearLayout thirdLayout;

    static {
        NONE = 0;
    }
    
    /**
     * The views are stored in the order given, with no null check.
     */
    public TripleLinearBinding(DataBindingComponent bindingComponent, View root, AlphaSelfLinearLayout firstLayout, AlphaSelfLinearLayout secondLayout, AlphaSelfLinearLayout thirdLayout) {
        super(bindingComponent, root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

}
