/*
 * Holds a layout's image view and recycler view as final public fields, set by the constructor
 * after it passes the root to ViewDataBinding with no observable fields.
 */
package app.collage.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
  /**
   * Argument order matches field order: imageView first, recyclerView second.
   */
  public ImageRecyclerBinding(DataBindingComponent _bindingComponent,
        View _root,
              AppCompatImageView imageView,RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
  }
}
