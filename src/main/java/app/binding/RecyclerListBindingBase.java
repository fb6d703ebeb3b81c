/*
 * Holds seven views of a list row as final fields: an RtlImageView, a RelativeLayout, a
 * RecyclerView and four TextViews. The super call passes 0 local fields, so ViewDataBinding
 * observes nothing for this layout.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import frame.view.RtlImageView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
    public final RtlImageView avatarView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView detailText;
    public final TextView statusText;
    /**
     * nameText, timeText, detailText and statusText share a type, so each field depends only on
     * argument order, and swapping two arguments still compiles.
     */
    public RecyclerListBindingBase(DataBindingComponent bindingComponent, android.view.View root, RtlImageView avatarView, android.widget.RelativeLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView nameText, android.widget.TextView timeText, android.widget.TextView detailText, android.widget.TextView statusText) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.detailText = detailText;
        this.statusText = statusText;
    }
}
