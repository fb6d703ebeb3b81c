/*
 * Holds a GestureView and two TextViews for the gesture pad layout. The static inflate method
 * creates the binding from lock_gesture_layout through DataBindingUtil. GestureTextBindingImpl
 * only forwards the views to this base and keeps the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisafen.lock.gesture_lock.gesture.GestureView;

public abstract class GestureTextBinding extends androidx.databinding.ViewDataBinding {

  public static final int INVALID_INDEX = 0;

  public final TextView firstText;

  public final TextView secondText;

  public final GestureView gestureView;

  public GestureTextBinding(DataBindingComponent _bindingComponent, View _root,
                            GestureView gestureView, TextView firstText, TextView secondText) {
    // Zero observable local fields are declared, so only invalidateAll can mark this binding
    // dirty.
    super(_bindingComponent, _root, 0);
    this.gestureView = gestureView;
    this.firstText = firstText;
    this.secondText = secondText;
  }


  // The gesture pads inflate their own layout
  public static GestureTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the returned binding's root view is not yet in the hierarchy,
    // and the caller must add it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.brisafen.lock.R.layout.lock_gesture_layout, root, attachToRoot);
  }
}
