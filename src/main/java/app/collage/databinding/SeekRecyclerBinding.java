/*
 * Holds a RecyclerView, a seek bar and a title text view in final public fields, stored after the
 * constructor passes the root to ViewDataBinding with zero observable fields.
 */
package app.collage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SeekRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatSeekBar seekBar;
    public final TextView titleView;
  /**
   * Each argument goes to the field of the same name, in the order recyclerView, seekBar,
   * titleView.
   */
  public SeekRecyclerBinding(DataBindingComponent _bindingComponent,
        View _root,
              RecyclerView recyclerView,AppCompatSeekBar seekBar,TextView titleView) {
    super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.titleView = titleView;
  }
}
