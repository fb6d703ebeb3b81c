/*
 * Exposes the layout's single RecyclerView as a final public field, set after the root goes to
 * ViewDataBinding with zero observable fields.
 */
package app.collage.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract; RecyclerBindingImpl provides instances.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
  public RecyclerBinding(DataBindingComponent _bindingComponent,
        View _root,
              RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
  }
}
