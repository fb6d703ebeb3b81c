/*
 * Keeps final references to the card's layouts, icons and text views supplied by a subclass. It
 * passes 0 to ViewDataBinding as the local field count, in line with LOCAL_FIELD_COUNT, so no
 * observable fields are tracked for this layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaTextView;

public abstract class ConstraintAlphaBindingBase extends ViewDataBinding {
    /**
     * Zero because this binding observes no fields; the constructor hard-codes the same value
     * separately, so changing one means changing the other.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AlphaTextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView footerText;
    public final AlphaTextView actionText;
    /**
     * The three ConstraintLayouts, the three AppCompatImageViews and the three plain TextViews are
     * positional and share a type within each group. Swapping two of them at a call site compiles
     * and silently assigns the wrong view. The two AlphaTextViews, titleText and actionText, carry
     * the same risk.
     */
    public ConstraintAlphaBindingBase(DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout cardLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout bodyLayout, androidx.appcompat.widget.AppCompatImageView iconOne, androidx.appcompat.widget.AppCompatImageView iconTwo, androidx.appcompat.widget.AppCompatImageView iconThree, frame.view.alpha.AlphaTextView titleText, android.widget.TextView subtitleText, android.widget.TextView captionText, android.widget.TextView footerText, frame.view.alpha.AlphaTextView actionText) {
        super(bindingComponent, root, 0);
        this.cardLayout = cardLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.actionText = actionText;
    }
}
