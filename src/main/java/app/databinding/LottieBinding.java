/*
 * Holds a LottieAnimationView and the AlphaSelfRelativeLayout around it. LottieBindingImpl
 * supplies both views and keeps the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import frame.view.alpha.AlphaSelfRelativeLayout;

public abstract class LottieBinding extends androidx.databinding.ViewDataBinding {

  public static final int INVALID_INDEX = 0;

  public final LottieAnimationView animation;

  public final AlphaSelfRelativeLayout container;

  public LottieBinding(DataBindingComponent _bindingComponent, View _root,
                       LottieAnimationView animation, AlphaSelfRelativeLayout container) {
    // Zero observable local fields are declared, so only invalidateAll can mark this binding
    // dirty.
    super(_bindingComponent, _root, 0);
    this.animation = animation;
    this.container = container;
  }

}
