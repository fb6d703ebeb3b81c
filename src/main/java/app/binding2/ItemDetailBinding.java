/*
 * Abstract binding for a detail item holding fourteen final views. They are three constraint
 * layouts, a cover image, three image icons, four text views and three plain View dividers. The
 * constructor stores them with zero observable fields, and two getters at the end re-expose
 * titleText and coverImage under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    /**
     * NONE is set to 0 in the static block rather than at its declaration, so it is not a
     * compile-time constant.
     */
    public static final int NONE;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView coverImage;
    public final TextView countText;
    public final View dividerBottom;
    public final TextView dateText;
    public final View dividerMiddle;
    public final View dividerTop;
    public final ConstraintLayout headerLayout;
    public final ImageView likeIcon;
    public final ImageView playIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView shareIcon;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The order is the root, header and content layouts, the cover, the play, share and like
     * icons, the title, subtitle, date and count texts, then the dividers from top to bottom.
     * Neighbours of the same type are told apart only by position.
     */
    public ItemDetailBinding(DataBindingComponent bindingComponent, View rootView, ConstraintLayout rootLayout, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
                             AppCompatImageView coverImage, ImageView playIcon, ImageView shareIcon, ImageView likeIcon,
                             TextView titleText, TextView subtitleText, TextView dateText, TextView countText,
                             View dividerTop, View dividerMiddle, View dividerBottom) {
        super(bindingComponent, rootView, 0);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    // The confirm text and the close button under the names the option picker uses
    public TextView getTvConfirm() { return titleText; }
    /**
     * The close control is the AppCompatImageView held in coverImage, so a listener set through
     * getIvClose goes on that view.
     */
    public AppCompatImageView getIvClose() { return coverImage; }
}
