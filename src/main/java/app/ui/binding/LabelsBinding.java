/*
 * Abstract holder for three TextViews: the constructor passes the component and root to
 * ViewDataBinding with 0 local fields and stores each view in the public final field of the same
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public LabelsBinding(DataBindingComponent bindingComponent, View root,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
