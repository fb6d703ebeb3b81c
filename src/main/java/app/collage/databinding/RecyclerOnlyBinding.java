package app.collage.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.i_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same single-RecyclerView shape as RecyclerBinding; the field is final and set once.
 */
public abstract class RecyclerOnlyBinding extends i_2 {
    public final RecyclerView recyclerView;
  public RecyclerOnlyBinding(DataBindingComponent _bindingComponent,
        View _root,
              RecyclerView recyclerView) {
    super(_root, 0,_bindingComponent);
        this.recyclerView = recyclerView;
  }
}
