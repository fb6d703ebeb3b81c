/*
 * Abstract view holder whose constructor hands the binding component and root view to
 * ViewDataBinding, then stores each of its 22 view arguments in a public final field. Callers read
 * views such as the CropImageView, the VipLockView and the AlphaSelfLinearLayouts from these
 * fields instead of looking them up. Nothing here binds data; a subclass such as
 * CropPanelBindingImpl supplies executeBindings and the pending-flag handling. Because every field
 * is final, the set of views is fixed once construction ends.
 */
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

public abstract class CropPanelBinding extends ViewDataBinding {

  public final FrameLayout rootLayout;

  public final ConstraintLayout constraintRoot;

  public final CropImageView cropImage;

  public final FrameLayout leftLayout;

  public final FrameLayout rightLayout;

  public final AppCompatImageView ivAdjust;

  public final RtlImageView rotateView;

  public final AppCompatImageView ivBeauty;

  public final AppCompatImageView ivCrop;

  public final AppCompatImageView ivFilter;

  public final AlphaImageView previewImage;

  public final AlphaSelfLinearLayout llAdjust;

  public final AlphaSelfLinearLayout llBeauty;

  public final AlphaSelfLinearLayout llCrop;

  public final AlphaSelfLinearLayout llFilter;

  public final LinearLayout controlBar;

  public final TextView tvAdjust;

  public final TextView tvBeauty;

  public final TextView tvCrop;

  public final TextView tvFilter;

  public final TextView statusText;

  public final VipLockView vipLock;

  public CropPanelBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout bottomLayout, ConstraintLayout constraintRoot, CropImageView cropImageView,
      FrameLayout leftLayout, FrameLayout rightLayout, AppCompatImageView topButton,
      RtlImageView ivBack, AppCompatImageView flipButton, AppCompatImageView mirrorButton,
      AppCompatImageView resetButton, AlphaImageView previewImage, AlphaSelfLinearLayout toolSectionOne,
      AlphaSelfLinearLayout toolSectionTwo, AlphaSelfLinearLayout toolSectionThree,
      AlphaSelfLinearLayout toolSectionFour, LinearLayout controlBar, TextView titleText,
      TextView subtitleText, TextView hintText, TextView statusText, TextView valueText,
      VipLockView vipLockView) {
    // Declares 0 observable local fields to ViewDataBinding, so no field observers are set up for
    // this binding.
    super(bindingComponent, root, 0);
    // Arguments are stored by position, not by name: the one passed as bottomLayout becomes
    // rootLayout, so reordering parameters or assignments silently moves views between fields.
    this.rootLayout = bottomLayout;
    this.constraintRoot = constraintRoot;
    this.cropImage = cropImageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    // The four AppCompatImageView arguments go in order to ivAdjust, ivBeauty, ivCrop and
    // ivFilter, and the RtlImageView passed as ivBack goes to rotateView between the first two.
    this.ivAdjust = topButton;
    this.rotateView = ivBack;
    this.ivBeauty = flipButton;
    this.ivCrop = mirrorButton;
    this.ivFilter = resetButton;
    this.previewImage = previewImage;
    this.llAdjust = toolSectionOne;
    this.llBeauty = toolSectionTwo;
    this.llCrop = toolSectionThree;
    this.llFilter = toolSectionFour;
    this.controlBar = controlBar;
    // The five TextViews map in order: titleText, subtitleText, hintText and statusText fill
    // tvAdjust, tvBeauty, tvCrop and tvFilter, and the valueText argument fills the statusText
    // field.
    this.tvAdjust = titleText;
    this.tvBeauty = subtitleText;
    this.tvCrop = hintText;
    this.tvFilter = statusText;
    this.statusText = valueText;
    this.vipLock = vipLockView;
  }
}
