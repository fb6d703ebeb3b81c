/*
 * Keeps a final reference to one AppCompatImageView for subclasses. The constructor stores the
 * view it is given and declares no watched fields to the base class.
 */
package app.databinding;

public abstract class IconBaseBinding extends androidx.databinding.ViewDataBinding {

  // 1. MEMBER VARIABLES
  public final androidx.appcompat.widget.AppCompatImageView mIconView;

  // 5. MAIN METHODS
  public IconBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          android.view.View root,
                          androidx.appcompat.widget.AppCompatImageView mIconView
  ) {
    super(bindingComponent, root, 0);
    this.mIconView = mIconView;
  }
}
