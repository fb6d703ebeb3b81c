/*
 * Holds final references to twelve views of an edit form layout: a root ConstraintLayout, an
 * RtlEditView input, three LinearLayout boxes, several TextViews and two AlphaTextViews. Callers
 * reach these views through the fields without any lookups. The subclass EditFormBindingImpl
 * passes the views in through the constructor and does the rebind work. This abstract base only
 * stores the views and exposes the input a second time through getEtEmail.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.RtlEditView;
import frame.view.alpha.AlphaTextView;

public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {

  public final AlphaTextView action;

  public final LinearLayout firstBox;

  public final ConstraintLayout root;

  public final LinearLayout secondBox;

  public final LinearLayout thirdBox;

  public final TextView error;

  public final TextView footer;

  public final TextView label;

  public final TextView unit;

  public final TextView value;

  public final AlphaTextView hint;

  public final RtlEditView input;

  public EditFormBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root,
                         RtlEditView input, LinearLayout firstBox, LinearLayout secondBox,
                         LinearLayout thirdBox, TextView label, AlphaTextView hint,
                         TextView value, TextView unit, TextView error, AlphaTextView action,
                         TextView footer) {
    // The last argument tells ViewDataBinding how many observable local fields to track. Zero
    // means no observed object can mark this binding dirty, and only invalidateAll can do so.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.input = input;
    this.firstBox = firstBox;
    this.secondBox = secondBox;
    this.thirdBox = thirdBox;
    this.label = label;
    this.hint = hint;
    this.value = value;
    this.unit = unit;
    this.error = error;
    this.action = action;
    this.footer = footer;
  }

  // The address field under the name EmailChooseClickListener reads
  public RtlEditView getEtEmail() {
    // Returns the same object held in the input field, so both names refer to one view.
    return input;
  }
}
