/*
 * Exposes the root ConstraintLayout, three FrameLayouts and a label of one layout as final fields
 * set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ConstraintFramesBinding extends ViewDataBinding {

    public final FrameLayout firstFrame;

    public final TextView labelText;

    public final FrameLayout secondFrame;

    public final ConstraintLayout rootLayout;

    public final FrameLayout thirdFrame;

    /**
     * Three arguments share the FrameLayout type, so passing them out of first, second, third
     * order still compiles but binds the wrong frames.
     */
    public ConstraintFramesBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout rootLayout, FrameLayout firstFrame, FrameLayout secondFrame
        , FrameLayout thirdFrame, TextView labelText
    ) {
        super(_bindingComponent, _root, 0);
        this.firstFrame = firstFrame;
        this.labelText = labelText;
        this.secondFrame = secondFrame;
        this.rootLayout = rootLayout;
        this.thirdFrame = thirdFrame;
    }
}
