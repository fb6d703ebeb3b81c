/*
 * Holds the four views of the gesture dialog: a GestureView, an AlphaImageView icon, and title and
 * hint TextViews. The static inflate method creates the binding from the lock_gesture_dialog
 * layout through DataBindingUtil. The subclass GestureBindingImpl builds the instance from the
 * inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisafen.lock.gesture_lock.gesture.GestureView;

import frame.view.alpha.AlphaImageView;

public abstract class GestureBinding extends androidx.databinding.ViewDataBinding {

  public static final int INVALID_INDEX = 0;

  public final TextView hintText;

  public final AlphaImageView iconView;

  public final GestureView gestureView;

  public final TextView titleText;

  public GestureBinding(DataBindingComponent _bindingComponent, View _root, GestureView gestureView,
                        AlphaImageView iconView, TextView titleText, TextView hintText) {
    // Zero observable local fields are declared, so only invalidateAll can mark this binding
    // dirty.
    super(_bindingComponent, _root, 0);
    this.gestureView = gestureView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.hintText = hintText;
  }


  // The gesture pads inflate their own layout
  public static GestureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil looks up the binding class for this layout and returns it with its generic
    // type inferred as GestureBinding. When attachToRoot is true, the inflated view is added to
    // root. When it is false, root only supplies the layout parameters.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.brisafen.lock.R.layout.lock_gesture_dialog, root, attachToRoot);
  }
}
