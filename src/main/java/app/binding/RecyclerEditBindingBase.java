/*
 * Stores the nine views of a list-with-inputs layout as final fields that the binding subclass
 * reads. These include subtitleView, which the subclass's executeBindings passes on when bit 0x1
 * is dirty. The super call registers the root with 0 local fields, so no observable fields are
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import frame.view.RtlEditView;
import frame.view.RtlImageView;

public abstract class RecyclerEditBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final RtlEditView inputView;
    public final RtlEditView secondInputView;
    public final RtlImageView iconView;
    public final LinearLayout containerLayout;
    public final RecyclerView listView;
    public final TextView footerText;
    public final View dividerView;
    /**
     * titleView, subtitleView and footerText are all TextViews, and inputView and secondInputView
     * are both RtlEditViews, so a swapped argument still compiles and binds the wrong view.
     */
    public RecyclerEditBindingBase(DataBindingComponent bindingComponent, android.view.View root, android.widget.TextView titleView, android.widget.TextView subtitleView, RtlEditView inputView, RtlEditView secondInputView, RtlImageView iconView, android.widget.LinearLayout containerLayout, androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView footerText, View dividerView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputView = inputView;
        this.secondInputView = secondInputView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }
}
