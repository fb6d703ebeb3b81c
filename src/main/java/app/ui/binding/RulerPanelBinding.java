/*
 * Abstract holder for an ImageView, two LinearLayouts, a RulerCycleView, a RecyclerView and two
 * TextViews. The constructor hands the component and root to ViewDataBinding, declaring 0
 * observable local fields, then stores each view in the public final field of the same name,
 * giving callers direct typed access without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelin.image.crop.view.RulerCycleView;

public abstract class RulerPanelBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final RulerCycleView rulerView;

  public final RecyclerView recyclerView;

  public final TextView firstText;

  public final TextView secondText;

  public RulerPanelBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconView, LinearLayout firstLayout, LinearLayout secondLayout, RulerCycleView rulerView,
      RecyclerView recyclerView, TextView firstText, TextView secondText) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.rulerView = rulerView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
