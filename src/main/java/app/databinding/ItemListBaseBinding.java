/*
 * Holds final references to the views of a list item: a container, many text views and five plain
 * divider views. The constructor stores each view it is given in a final field, so callers read
 * the fields instead of searching the view tree. It declares no watched fields, in line with
 * LOCAL_FIELD_COUNT.
 */
package app.databinding;

public abstract class ItemListBaseBinding extends androidx.databinding.ViewDataBinding {

  // 1. MEMBER VARIABLES
  public final frame.view.alpha.AlphaSelfLinearLayout mContainer;
  public final frame.view.alpha.AlphaTextView mTitleText;
  public final frame.view.alpha.AlphaTextView mSubtitleText;
  public final frame.view.alpha.AlphaTextView mActionText;
  public final frame.view.alpha.AlphaTextView mPriceText;
  public final frame.view.alpha.AlphaTextView mCountText;
  public final frame.view.alpha.AlphaTextView mBadgeText;
  public final frame.view.alpha.AlphaTextView mDescText;
  /**
   * The dividers, this one plus the four edge views and mExtraDivider, are typed as plain View, so
   * anything beyond View methods needs a cast.
   */
  public final android.view.View mDivider;
  /**
   * mNameText and mValueText are plain TextView, while the other text fields are AlphaTextView.
   */
  public final android.widget.TextView mNameText;
  public final frame.view.alpha.AlphaTextView mStatusText;
  public final android.widget.TextView mValueText;
  public final frame.view.alpha.AlphaTextView mHintText;
  public final frame.view.alpha.AlphaTextView mFooterText;
  public final android.view.View mTopDivider;
  public final android.view.View mBottomDivider;
  public final android.view.View mStartDivider;
  public final android.view.View mEndDivider;
  public final android.view.View mExtraDivider;

  // 4. CONSTANTS
  public static final int LOCAL_FIELD_COUNT = 0;

  // 5. MAIN METHODS
  public ItemListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          android.view.View root,
                          frame.view.alpha.AlphaSelfLinearLayout mContainer,
                          frame.view.alpha.AlphaTextView mTitleText,
                          frame.view.alpha.AlphaTextView mSubtitleText,
                          frame.view.alpha.AlphaTextView mActionText,
                          frame.view.alpha.AlphaTextView mPriceText,
                          frame.view.alpha.AlphaTextView mCountText,
                          frame.view.alpha.AlphaTextView mBadgeText,
                          frame.view.alpha.AlphaTextView mDescText,
                          android.view.View mDivider,
                          android.widget.TextView mNameText,
                          frame.view.alpha.AlphaTextView mStatusText,
                          android.widget.TextView mValueText,
                          frame.view.alpha.AlphaTextView mHintText,
                          frame.view.alpha.AlphaTextView mFooterText,
                          android.view.View mTopDivider,
                          android.view.View mBottomDivider,
                          android.view.View mStartDivider,
                          android.view.View mEndDivider,
                          android.view.View mExtraDivider
  ) {
    // The 0 is the local field count given to ViewDataBinding and matches LOCAL_FIELD_COUNT. With
    // it no field listeners exist, so onFieldChange receives no field ids.
    super(bindingComponent, root, 0);
    // Each final field is set once here and a null argument stays null. The order of these
    // assignments does not matter.
    this.mContainer = mContainer;
    this.mTitleText = mTitleText;
    this.mSubtitleText = mSubtitleText;
    this.mActionText = mActionText;
    this.mPriceText = mPriceText;
    this.mCountText = mCountText;
    this.mBadgeText = mBadgeText;
    this.mDescText = mDescText;
    this.mDivider = mDivider;
    this.mNameText = mNameText;
    this.mStatusText = mStatusText;
    this.mValueText = mValueText;
    this.mHintText = mHintText;
    this.mFooterText = mFooterText;
    this.mTopDivider = mTopDivider;
    this.mBottomDivider = mBottomDivider;
    this.mStartDivider = mStartDivider;
    this.mEndDivider = mEndDivider;
    // mExtraDivider is the last constructor parameter, so callers must pass it after mEndDivider.
    this.mExtraDivider = mExtraDivider;
  }
}
