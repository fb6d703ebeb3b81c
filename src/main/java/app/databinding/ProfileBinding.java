/*
 * Holds the views of a profile screen: an AppCompatImageView avatar, three AlphaSelfLinearLayout
 * rows, a name TextView and an AlphaTextView action label. Callers reach the views through the
 * final fields. No concrete subclass or inflate method is part of this code.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaTextView;

public abstract class ProfileBinding extends ViewDataBinding {

  public static final int INVALID_INDEX = 0;

  public final AppCompatImageView avatar;

  public final AlphaTextView actionText;

  public final TextView nameText;

  public final AlphaSelfLinearLayout rowOne;

  public final AlphaSelfLinearLayout rowThree;

  public final AlphaSelfLinearLayout rowTwo;

  public ProfileBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView avatar,
                        AlphaSelfLinearLayout rowOne, AlphaSelfLinearLayout rowTwo,
                        AlphaSelfLinearLayout rowThree, TextView nameText,
                        AlphaTextView actionText) {
    // Zero observable local fields are declared, so a subclass can mark itself dirty only through
    // its own calls.
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.nameText = nameText;
    this.actionText = actionText;
  }

}
