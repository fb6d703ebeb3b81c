/*
 * Holds the eight views of a header row: a root ConstraintLayout, left and right FrameLayout
 * containers with an AppCompatImageView icon each, a LinearLayout content area, and title and
 * subtitle TextViews. ItemHeaderBindingImpl passes the views in and decides what happens to the
 * title and subtitle on a rebind. This base keeps only the final references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout leftContainer;

  public final ConstraintLayout root;

  public final FrameLayout rightContainer;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final LinearLayout content;

  public final TextView titleText;

  public final TextView subtitleText;

  public ItemHeaderBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root,
                           FrameLayout leftContainer, FrameLayout rightContainer,
                           AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                           LinearLayout content, TextView titleText, TextView subtitleText) {
    // Zero observable local fields are declared, so a rebind can be triggered only through
    // invalidateAll.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.content = content;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
