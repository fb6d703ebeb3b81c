package app.collage.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base of collage_background_layout: its one RecyclerView.
 */
public abstract class BaseRecyclerItemBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;

    public BaseRecyclerItemBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
