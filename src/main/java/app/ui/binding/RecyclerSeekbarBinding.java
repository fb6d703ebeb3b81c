/*
 * Abstract holder for a RecyclerView and an AppCompatSeekBar, stored in public final fields after
 * the component and root go to ViewDataBinding with 0 local fields, so no field observers are set
 * up.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSeekbarBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final AppCompatSeekBar seekBar;

  public RecyclerSeekbarBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, AppCompatSeekBar seekBar) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }
}
