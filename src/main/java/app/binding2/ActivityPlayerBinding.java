/*
 * Abstract binding for a player-style screen that only holds seventeen final view references.
 * These are a container, five image icons, five linear layouts, a movable layout, two spaces and
 * three text views. The constructor stores each argument in its field and reports zero observable
 * fields to ViewDataBinding, so nothing here reacts to data changes.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisafen.common.view.MoveRelativeLayout;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final FrameLayout container;
    public final LinearLayout controlsLayout;
    public final Space endSpace;
    public final LinearLayout progressLayout;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView playIcon;
    public final LinearLayout sideLayout;
    public final AppCompatImageView prevIcon;
    public final LinearLayout topLayout;
    public final TextView currentTimeText;
    public final AppCompatImageView fullscreenIcon;
    public final AppCompatImageView nextIcon;
    public final MoveRelativeLayout moveLayout;
    public final TextView totalTimeText;
    public final TextView titleText;
    public final Space startSpace;

    /**
     * Parameters are grouped by type rather than in field order. They are the container, the five
     * icons (back, next, prev, play, fullscreen), the five layouts (controls, progress, bottom,
     * top, side), the movable layout, the start and end spaces, then the current time, total time
     * and title texts. All five icons share a type, so a subclass that swaps two of them would
     * still compile and bind the wrong view.
     */
    public ActivityPlayerBinding(DataBindingComponent bindingComponent, View rootView, FrameLayout container, AppCompatImageView backIcon, AppCompatImageView nextIcon, AppCompatImageView prevIcon, AppCompatImageView playIcon, AppCompatImageView fullscreenIcon, LinearLayout controlsLayout, LinearLayout progressLayout, LinearLayout bottomLayout, LinearLayout topLayout, LinearLayout sideLayout, MoveRelativeLayout moveLayout, Space startSpace, Space endSpace, TextView currentTimeText, TextView totalTimeText, TextView titleText) {
        super(bindingComponent, rootView, 0);
        this.container = container;
        this.backIcon = backIcon;
        this.nextIcon = nextIcon;
        this.prevIcon = prevIcon;
        this.playIcon = playIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.controlsLayout = controlsLayout;
        this.progressLayout = progressLayout;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.sideLayout = sideLayout;
        this.moveLayout = moveLayout;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.titleText = titleText;
    }
}
