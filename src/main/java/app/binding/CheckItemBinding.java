/*
 * Base binding for a row with a checkbox, a LinearLayout and five text views, one of which is an
 * AlphaTextView. It exposes the views as public fields and declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import frame.view.alpha.AlphaTextView;

public abstract class CheckItemBinding extends ViewDataBinding {

    public final AlphaTextView actionText;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    public final LinearLayout rowLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Each argument goes to the field of the same name. The 0 sent to ViewDataBinding is the
     * number of observable local fields, so no change listeners are created.
     */
    public CheckItemBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatCheckBox checkBox, LinearLayout rowLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView captionText,
            AlphaTextView actionText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.actionText = actionText;
        this.footerText = footerText;
    }
}
