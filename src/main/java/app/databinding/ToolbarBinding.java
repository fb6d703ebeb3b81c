/*
 * Holds the views of a toolbar: an AlphaSelfLinearLayout action bar, an AlphaImageView action
 * icon, an RtlImageView back icon, title and subtitle TextViews, and four plain Views named view,
 * icon, title and divider. ToolbarBindingImpl passes them in and does no view work on a rebind.
 * Note that title is a bare View while the text sits in titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

  public final AlphaSelfLinearLayout actionBar;

  public final AlphaImageView actionIcon;

  public final RtlImageView backIcon;

  public final View divider;

  public final View icon;

  public final View title;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View view;

  public ToolbarBinding(DataBindingComponent _bindingComponent, View _root, View view, View icon, View title,
                        View divider, RtlImageView backIcon, AlphaImageView actionIcon,
                        AlphaSelfLinearLayout actionBar, TextView titleText, TextView subtitleText) {
    // Zero observable local fields are declared, so only invalidateAll can mark this binding
    // dirty.
    super(_bindingComponent, _root, 0);
    this.view = view;
    this.icon = icon;
    this.title = title;
    this.divider = divider;
    this.backIcon = backIcon;
    this.actionIcon = actionIcon;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
