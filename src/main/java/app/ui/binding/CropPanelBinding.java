package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinelin.image.crop.view.CropImageView;
import com.brisafen.common.view.VipLockView;

import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;

/**
 * Holds one final reference per view; all are assigned only in the constructor and cannot be
 * swapped later.
 */
public abstract class CropPanelBinding extends ViewDataBinding {

  public final FrameLayout bottomLayout;

  public final ConstraintLayout constraintRoot;

  public final CropImageView cropImageView;

  public final FrameLayout leftLayout;

  public final FrameLayout rightLayout;

  public final AppCompatImageView topButton;

  public final RtlImageView ivBack;

  public final AppCompatImageView flipButton;

  public final AppCompatImageView mirrorButton;

  public final AppCompatImageView resetButton;

  public final AlphaImageView previewImage;

  public final AlphaSelfLinearLayout toolSectionOne;

  public final AlphaSelfLinearLayout toolSectionTwo;

  public final AlphaSelfLinearLayout toolSectionThree;

  public final AlphaSelfLinearLayout toolSectionFour;

  public final LinearLayout controlBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final TextView statusText;

  public final TextView valueText;

  public final VipLockView vipLockView;

  /**
   * Parameters follow field order. Several share a type (three FrameLayout, four
   * AppCompatImageView, four AlphaSelfLinearLayout, five TextView), so swapping two of a kind
   * still compiles and silently binds the wrong view.
   */
  public CropPanelBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout bottomLayout, ConstraintLayout constraintRoot, CropImageView cropImageView,
      FrameLayout leftLayout, FrameLayout rightLayout, AppCompatImageView topButton,
      RtlImageView ivBack, AppCompatImageView flipButton, AppCompatImageView mirrorButton,
      AppCompatImageView resetButton, AlphaImageView previewImage, AlphaSelfLinearLayout toolSectionOne,
      AlphaSelfLinearLayout toolSectionTwo, AlphaSelfLinearLayout toolSectionThree,
      AlphaSelfLinearLayout toolSectionFour, LinearLayout controlBar, TextView titleText,
      TextView subtitleText, TextView hintText, TextView statusText, TextView valueText,
      VipLockView vipLockView) {
    // The parent takes root first and bindingComponent last, the reverse of this constructor's
    // order.
    super(bindingComponent, root, 0);
    this.bottomLayout = bottomLayout;
    this.constraintRoot = constraintRoot;
    this.cropImageView = cropImageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.topButton = topButton;
    this.ivBack = ivBack;
    this.flipButton = flipButton;
    this.mirrorButton = mirrorButton;
    this.resetButton = resetButton;
    this.previewImage = previewImage;
    this.toolSectionOne = toolSectionOne;
    this.toolSectionTwo = toolSectionTwo;
    this.toolSectionThree = toolSectionThree;
    this.toolSectionFour = toolSectionFour;
    this.controlBar = controlBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.valueText = valueText;
    this.vipLockView = vipLockView;
  }
}
