/*
 * Abstract binding for a progress row. It holds root and content layouts, an icon and an action
 * image, an animated progress bar, title and subtitle text, and a divider, each stored once in a
 * public final field. There are no getters, so callers read the fields directly.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brisafen.home.ui.view.AnimProgressBar;

import frame.view.RtlImageView;

public abstract class ProgressItemBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;
    public final FrameLayout frameContainer;
    public final RtlImageView iconImage;
    public final AppCompatImageView actionIcon;
    public final LinearLayout contentRow;
    public final AnimProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerView;

    public ProgressItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, LinearLayout rootLayout, FrameLayout frameContainer, RtlImageView iconImage, AppCompatImageView actionIcon, LinearLayout contentRow, AnimProgressBar progressBar, TextView titleText, TextView subtitleText, View dividerView) {
        // A local field count of 0 means the base class tracks no observable fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        // iconImage and actionIcon have different types, so swapping their arguments fails to
        // compile.
        this.actionIcon = actionIcon;
        this.contentRow = contentRow;
        this.progressBar = progressBar;
        // titleText and subtitleText are both TextView, so only argument order keeps them apart.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

}
