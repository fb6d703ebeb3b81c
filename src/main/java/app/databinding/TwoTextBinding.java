/*
 * Holds two TextViews of a simple two-line layout. TwoTextBindingImpl supplies them and runs the
 * rebind step on the first one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {

  public static final int INVALID_INDEX = 0;

  public final TextView firstText;

  public final TextView secondText;

  public TwoTextBinding(DataBindingComponent _bindingComponent, View _root, TextView firstText,
                        TextView secondText) {
    // Zero observable local fields are declared, so only invalidateAll can mark this binding
    // dirty.
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
