/*
 * Abstract holder for a LinearLayout, two AppCompatSeekBars and two TextViews: the constructor
 * passes the component and root to ViewDataBinding with 0 observable local fields and stores each
 * view in the public final field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekbarPanelBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final AppCompatSeekBar firstSeekBar;

  public final AppCompatSeekBar secondSeekBar;

  public final TextView firstValueText;

  public final TextView secondValueText;

  public SeekbarPanelBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout container, AppCompatSeekBar firstSeekBar, AppCompatSeekBar secondSeekBar,
      TextView firstValueText, TextView secondValueText) {
    super(bindingComponent, root, 0);
    // Each field is final and assigned only here, so the views cannot be swapped after
    // construction.
    this.container = container;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
  }
}
