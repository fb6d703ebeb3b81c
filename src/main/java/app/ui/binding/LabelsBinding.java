package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.i_2;

public abstract class LabelsBinding extends i_2 {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * All three parameters are TextView, so argument order alone decides which field gets which
   * view.
   */
  public LabelsBinding(DataBindingComponent bindingComponent, View root,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(root, 0, bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
