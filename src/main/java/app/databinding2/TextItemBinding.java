/*
 * Declares the data-binding base for a layout with one AlphaImageView icon and thirteen
 * RtlTextView fields, all final. The constructor takes the icon first, then text1 through text13
 * in numeric order, and registers no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;

public abstract class TextItemBinding extends ViewDataBinding {
    /**
     * Declared apart from the others, but assigned in the same numeric order as its siblings.
     */
    public final RtlTextView text8;
    public final RtlTextView text10, text1, text2, text3, text4, text5, text6, text7,
            text9, text11, text12, text13;
    public final AlphaImageView icon;

    public TextItemBinding(DataBindingComponent bindingComponent, View rootView, AlphaImageView icon, RtlTextView text1,
                           RtlTextView text2, RtlTextView text3, RtlTextView text4, RtlTextView text5, RtlTextView text6,
                           RtlTextView text7, RtlTextView text8, RtlTextView text9, RtlTextView text10, RtlTextView text11,
                           RtlTextView text12, RtlTextView text13) {
        super(bindingComponent, rootView, 0);
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
    }
}
