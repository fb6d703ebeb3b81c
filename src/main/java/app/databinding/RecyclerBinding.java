/*
 * Holds the single RecyclerView of a list layout. RecyclerBindingImpl builds the binding and keeps
 * the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView list;

  public RecyclerBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.list = list;
  }

}
