/*
 * Holds the views of a settings screen: a root LinearLayout, nine AlphaSelfLinearLayout rows, a
 * SwitchCompat, a label TextView and three plain divider Views. Callers reach each row and the
 * switch through the final fields. SettingsBindingImpl passes the views in and does no per-view
 * work on a rebind. The dividers are typed as View, so no methods specific to a subclass are
 * available on them without a cast.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {

  public static final int INVALID_INDEX = 0;

  public final View divider;

  public final View divider2;

  public final View divider3;

  public final TextView label;

  public final LinearLayout root;

  public final AlphaSelfLinearLayout rowEight;

  public final AlphaSelfLinearLayout rowFive;

  public final AlphaSelfLinearLayout rowFour;

  public final AlphaSelfLinearLayout rowNine;

  public final AlphaSelfLinearLayout rowOne;

  public final AlphaSelfLinearLayout rowSeven;

  public final AlphaSelfLinearLayout rowSix;

  public final AlphaSelfLinearLayout rowThree;

  public final AlphaSelfLinearLayout rowTwo;

  public final SwitchCompat switchView;

  public SettingsBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout root,
                         AlphaSelfLinearLayout rowOne, AlphaSelfLinearLayout rowTwo,
                         AlphaSelfLinearLayout rowThree, AlphaSelfLinearLayout rowFour,
                         AlphaSelfLinearLayout rowFive, AlphaSelfLinearLayout rowSix,
                         AlphaSelfLinearLayout rowSeven, AlphaSelfLinearLayout rowEight,
                         AlphaSelfLinearLayout rowNine, SwitchCompat switchView, TextView label,
                         View divider, View divider2, View divider3) {
    // Zero observable local fields are declared, so only invalidateAll can mark this binding
    // dirty.
    super(_bindingComponent, _root, 0);
    // The root field is the LinearLayout passed in, which is separate from the _root view handed
    // to ViewDataBinding above.
    this.root = root;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.switchView = switchView;
    this.label = label;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

}
