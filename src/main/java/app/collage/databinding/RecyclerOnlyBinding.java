/*
 * Holds one RecyclerView in a final public field, stored after the root is passed to
 * ViewDataBinding with no observable fields.
 */
package app.collage.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract; RecyclerOnlyBindingImpl creates the instances.
 */
public abstract class RecyclerOnlyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
  public RecyclerOnlyBinding(DataBindingComponent _bindingComponent,
        View _root,
              RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
  }
}
