/*
 * Abstract base for a menu layout that stores a frame and nine item views as public final fields.
 * Each field is set once from the constructor arguments, and callers and subclasses then reach the
 * views directly.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class AlphaMenuBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public final AlphaSelfLinearLayout item1;
    public final AlphaSelfLinearLayout item2;
    public final AlphaSelfLinearLayout item3;
    public final AlphaSelfLinearLayout item4;
    public final AlphaSelfLinearLayout item5;
    public final AlphaSelfLinearLayout item6;
    public final AlphaSelfLinearLayout item7;
    public final AlphaSelfLinearLayout item8;
    public final AlphaSelfLinearLayout item9;
    public final FrameLayout frame;

    public AlphaMenuBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, FrameLayout frame,AlphaSelfLinearLayout item1, AlphaSelfLinearLayout item2, AlphaSelfLinearLayout item3, AlphaSelfLinearLayout item4, AlphaSelfLinearLayout item5, AlphaSelfLinearLayout item6, AlphaSelfLinearLayout item7, AlphaSelfLinearLayout item8, AlphaSelfLinearLayout item9) {
        // The 0 is the base class's count of locally observed fields, so this binding watches no
        // observable values.
        super(bindingComponent, root, 0);
        this.frame = frame;
    // All nine items share one type, so only argument order decides which view becomes item1
    // through item9. Swapping two arguments still compiles but places the views wrongly.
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
