/*
 * Stores the thirty-two views of a ten-cell grid as public final fields that subclasses and
 * callers read directly. The constructor only assigns each parameter to its same-named field. It
 * passes 0 as the local field count to ViewDataBinding, so the framework observes no fields for
 * this layout. The fields are set once and cannot be reassigned afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaTextView;

public abstract class ConstraintGridBindingBase extends ViewDataBinding {
    /**
     * Kept equal to the 0 passed to the super constructor. The two values are written separately,
     * so changing one means changing the other.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Ten cell containers, numbered 1 to 10 in the order the constructor receives them.
     */
    public final ConstraintLayout cellLayout1;
    public final ConstraintLayout cellLayout2;
    public final ConstraintLayout cellLayout3;
    public final ConstraintLayout cellLayout4;
    public final ConstraintLayout cellLayout5;
    public final ConstraintLayout cellLayout6;
    public final ConstraintLayout cellLayout7;
    public final ConstraintLayout cellLayout8;
    public final ConstraintLayout cellLayout9;
    public final ConstraintLayout cellLayout10;
    /**
     * Icons are matched to these fields only by argument position, so cellIcon1 is whatever view
     * the caller passes as the thirteenth constructor argument.
     */
    public final AppCompatImageView cellIcon1;
    public final AppCompatImageView cellIcon2;
    public final AppCompatImageView cellIcon3;
    public final AppCompatImageView cellIcon4;
    public final AppCompatImageView cellIcon5;
    public final AppCompatImageView cellIcon6;
    public final AppCompatImageView cellIcon7;
    public final AppCompatImageView cellIcon8;
    public final AppCompatImageView cellIcon9;
    public final AppCompatImageView cellIcon10;
    public final TextView cellTitle1;
    public final TextView cellTitle2;
    public final TextView cellTitle3;
    /**
     * cellAction1 and cellAction2 are the only AlphaTextView fields. They sit between TextViews in
     * the argument order, so inserting a TextView parameter before them shifts every later
     * position.
     */
    public final AlphaTextView cellAction1;
    public final TextView cellText1;
    public final TextView cellText2;
    public final TextView cellText3;
    public final TextView cellText4;
    public final AlphaTextView cellAction2;
    public final TextView cellText5;
    public final TextView cellText6;
    public final TextView cellText7;
    /**
     * All thirty-four parameters are positional, and the order follows the cellLayout, cellIcon,
     * cellTitle, cellAction and cellText sequence below. Within each run of one type, such as the
     * ten ConstraintLayouts or the ten AppCompatImageViews, a caller that swaps two arguments
     * still compiles, and the fields then name the wrong views.
     */
    public ConstraintGridBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout cellLayout1, ConstraintLayout cellLayout2, ConstraintLayout cellLayout3, ConstraintLayout cellLayout4, ConstraintLayout cellLayout5, ConstraintLayout cellLayout6, ConstraintLayout cellLayout7, ConstraintLayout cellLayout8, ConstraintLayout cellLayout9, ConstraintLayout cellLayout10, AppCompatImageView cellIcon1, AppCompatImageView cellIcon2, AppCompatImageView cellIcon3, AppCompatImageView cellIcon4, AppCompatImageView cellIcon5, AppCompatImageView cellIcon6, AppCompatImageView cellIcon7, AppCompatImageView cellIcon8, AppCompatImageView cellIcon9, AppCompatImageView cellIcon10, android.widget.TextView cellTitle1, android.widget.TextView cellTitle2, android.widget.TextView cellTitle3, frame.view.alpha.AlphaTextView cellAction1, android.widget.TextView cellText1, android.widget.TextView cellText2, android.widget.TextView cellText3, android.widget.TextView cellText4, frame.view.alpha.AlphaTextView cellAction2, android.widget.TextView cellText5, android.widget.TextView cellText6, android.widget.TextView cellText7) {
        super(bindingComponent, root, 0);
        this.cellLayout1 = cellLayout1;
        this.cellLayout2 = cellLayout2;
        this.cellLayout3 = cellLayout3;
        this.cellLayout4 = cellLayout4;
        this.cellLayout5 = cellLayout5;
        this.cellLayout6 = cellLayout6;
        this.cellLayout7 = cellLayout7;
        this.cellLayout8 = cellLayout8;
        this.cellLayout9 = cellLayout9;
        this.cellLayout10 = cellLayout10;
        this.cellIcon1 = cellIcon1;
        this.cellIcon2 = cellIcon2;
        this.cellIcon3 = cellIcon3;
        this.cellIcon4 = cellIcon4;
        this.cellIcon5 = cellIcon5;
        this.cellIcon6 = cellIcon6;
        this.cellIcon7 = cellIcon7;
        this.cellIcon8 = cellIcon8;
        this.cellIcon9 = cellIcon9;
        this.cellIcon10 = cellIcon10;
        this.cellTitle1 = cellTitle1;
        this.cellTitle2 = cellTitle2;
        this.cellTitle3 = cellTitle3;
        this.cellAction1 = cellAction1;
        this.cellText1 = cellText1;
        this.cellText2 = cellText2;
        this.cellText3 = cellText3;
        this.cellText4 = cellText4;
        this.cellAction2 = cellAction2;
        this.cellText5 = cellText5;
        this.cellText6 = cellText6;
        this.cellText7 = cellText7;
    }
}
