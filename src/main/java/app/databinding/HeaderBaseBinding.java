/*
 * Holds final references to the views of a header row: four divider views, an arrow icon, an icon,
 * a container, and title and subtitle text. The constructor takes every view already looked up and
 * stores each one in its field, so callers read the fields instead of searching the view tree. The
 * class is abstract and leaves the binding lifecycle to subclasses.
 */
package app.databinding;

public abstract class HeaderBaseBinding extends androidx.databinding.ViewDataBinding {

  // 1. MEMBER VARIABLES
  public final android.view.View mTopDivider;
  public final android.view.View mBottomDivider;
  public final android.view.View mLeftDivider;
  public final android.view.View mRightDivider;
  public final frame.view.RtlImageView mArrowIcon;
  public final frame.view.alpha.AlphaImageView mIconView;
  public final frame.view.alpha.AlphaSelfLinearLayout mContainer;
  public final android.widget.TextView mTitleText;
  public final android.widget.TextView mSubtitleText;

  // 5. MAIN METHODS
  public HeaderBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          android.view.View root,
                          android.view.View mTopDivider,
                          android.view.View mBottomDivider,
                          android.view.View mLeftDivider,
                          android.view.View mRightDivider,
                          frame.view.RtlImageView mArrowIcon,
                          frame.view.alpha.AlphaImageView mIconView,
                          frame.view.alpha.AlphaSelfLinearLayout mContainer,
                          android.widget.TextView mTitleText,
                          android.widget.TextView mSubtitleText
  ) {
    // The 0 is the local field count given to ViewDataBinding, so no observable fields are watched
    // and no field listeners are set up.
    super(bindingComponent, root, 0);
    // Each field is final and set once here, and a null argument stays null for the life of the
    // binding.
    this.mTopDivider = mTopDivider;
    this.mBottomDivider = mBottomDivider;
    this.mLeftDivider = mLeftDivider;
    this.mRightDivider = mRightDivider;
    this.mArrowIcon = mArrowIcon;
    this.mIconView = mIconView;
    this.mContainer = mContainer;
    this.mTitleText = mTitleText;
    this.mSubtitleText = mSubtitleText;
  }
}
