/*
 * Holds an image view, a linear layout and two relative layouts in final public fields, and adds
 * three getters that return three of them under other names. The constructor stores the views
 * after passing the root to ViewDataBinding with no observable fields.
 */
package app.collage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RelativeLayout firstRelative;
    public final RelativeLayout secondRelative;
  /**
   * firstRelative and secondRelative share a type, so swapping them here compiles but exchanges
   * what getRlNormal and getRlHd return.
   */
  public RelativeBinding(DataBindingComponent _bindingComponent,
        View _root,
              ImageView imageView,LinearLayout linearLayout,RelativeLayout firstRelative,RelativeLayout secondRelative) {
    super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.firstRelative = firstRelative;
        this.secondRelative = secondRelative;
  }

    // The save sheet's normal and HD saves and its close button under the names CollageSaveView uses
    public RelativeLayout getRlNormal() { return firstRelative; }
    /**
     * Returns secondRelative, the fourth view argument.
     */
    public RelativeLayout getRlHd() { return secondRelative; }
    /**
     * Returns linearLayout; imageView has no getter.
     */
    public LinearLayout getLlClose() { return linearLayout; }
}
