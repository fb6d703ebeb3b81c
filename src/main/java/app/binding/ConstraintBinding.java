/*
 * Holds direct references to four views of one layout so callers can reach them without searching
 * the view tree; the constructor fills the fields once and nothing reassigns them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import frame.view.RtlImageView;

public abstract class ConstraintBinding extends ViewDataBinding {

    public final TextView labelText;

    public final ConstraintLayout constraintRoot;

    public final FrameLayout frameContainer;

    public final RtlImageView iconImage;

    public ConstraintBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout constraintRoot, FrameLayout frameContainer, RtlImageView iconImage
        , TextView labelText
    ) {
        // The 0 is the local field count, so ViewDataBinding tracks no observable fields and
        // registers no change listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
        this.constraintRoot = constraintRoot;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
    }
}
