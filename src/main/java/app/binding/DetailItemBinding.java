/*
 * Holds the nine views of a detail row in public fields: a ConstraintLayout, an image and seven
 * text views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class DetailItemBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and is read at run time instead of being copied into callers.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final TextView countText;

    public final TextView dateText;

    public final TextView detailText;

    public final AppCompatTextView subtitleText;

    public final TextView statusText;

    public final TextView timeText;

    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments map one to one onto the same-named fields. The 0 given to ViewDataBinding means no
     * observable fields are tracked.
     */
    public DetailItemBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout rootLayout, AppCompatImageView iconImage, TextView titleText,
            AppCompatTextView subtitleText, TextView statusText, TextView timeText,
            TextView dateText, TextView countText, TextView detailText) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.countText = countText;
        this.detailText = detailText;
    }
}
