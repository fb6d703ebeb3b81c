package app.collage.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.i_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Single final view field; the constructor stores it without null checks.
 */
public abstract class RecyclerBinding extends i_2 {
    public final RecyclerView recyclerView;
  public RecyclerBinding(DataBindingComponent _bindingComponent,
        View _root,
              RecyclerView recyclerView) {
    super(_root, 0,_bindingComponent);
        this.recyclerView = recyclerView;
  }
}
