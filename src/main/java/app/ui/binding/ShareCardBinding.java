/*
 * Abstract view holder: the constructor gives the component and root to ViewDataBinding with 0
 * observable local fields, then stores each of its 11 view arguments in the public final field of
 * the same name. Among them are a MaterialCardView, a ShareViewGroup, an AVLoadingIndicatorView
 * and a VipBarView. Callers and subclasses read these fields directly. Nothing here binds data; a
 * subclass such as ShareCardBindingImpl supplies the rebind methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.brisafen.common.share.ShareViewGroup;
import com.brisafen.common.view.VipBarView;

import frame.view.RtlImageView;
import frame.view.indicator.AVLoadingIndicatorView;

public abstract class ShareCardBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final FrameLayout frameContainer;

  public final RtlImageView backIcon;

  public final AppCompatImageView closeIcon;

  public final ImageView thumbnail;

  public final ScaleImageLinearLayout scaleContainer;

  public final AVLoadingIndicatorView loadingIndicator;

  public final RelativeLayout relativeContainer;

  public final ShareViewGroup shareGroup;

  public final TextView shareLabel;

  public final VipBarView vipBar;

  public ShareCardBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView cardView, FrameLayout frameContainer, RtlImageView backIcon,
      AppCompatImageView closeIcon, ImageView thumbnail, ScaleImageLinearLayout scaleContainer,
      AVLoadingIndicatorView loadingIndicator, RelativeLayout relativeContainer,
      ShareViewGroup shareGroup, TextView shareLabel, VipBarView vipBar) {
    // With 0 local fields, ViewDataBinding keeps no field observers for this binding, which
    // matches ShareCardBindingImpl returning false from onFieldChange.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.thumbnail = thumbnail;
    this.scaleContainer = scaleContainer;
    this.loadingIndicator = loadingIndicator;
    this.relativeContainer = relativeContainer;
    this.shareGroup = shareGroup;
    this.shareLabel = shareLabel;
    this.vipBar = vipBar;
  }
}
