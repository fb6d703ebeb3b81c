/*
 * Holds typed references to a panel of one image, three linear layouts, three seek bars and three
 * text views in final public fields. The constructor passes the root to ViewDataBinding with no
 * observable fields, then stores each view argument in the field of the same name.
 */
package app.collage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; SeekBarPanelBindingImpl provides instances.
 */
public abstract class SeekBarPanelBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final AppCompatSeekBar firstSeekBar;
    public final AppCompatSeekBar secondSeekBar;
    public final AppCompatSeekBar thirdSeekBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
  /**
   * Views arrive grouped by kind: layouts, then seek bars, then texts. Within a group the three
   * arguments share a type, so a swapped pair compiles and silently binds the wrong view.
   */
  public SeekBarPanelBinding(DataBindingComponent _bindingComponent,
        View _root,
              ImageView iconView,LinearLayout firstLayout,LinearLayout secondLayout,LinearLayout thirdLayout,AppCompatSeekBar firstSeekBar,AppCompatSeekBar secondSeekBar,AppCompatSeekBar thirdSeekBar,TextView firstText,TextView secondText,TextView thirdText) {
    super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
  }
}
