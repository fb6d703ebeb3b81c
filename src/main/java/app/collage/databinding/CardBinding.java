/*
 * Holds direct references to the views of a card layout, so callers reach each view as a public
 * field instead of looking it up. The constructor passes the binding component and root to
 * ViewDataBinding, then stores eleven view arguments, each in the final field of the same name.
 * CardBindingImpl is the concrete subclass that supplies these views.
 */
package app.collage.databinding;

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

/**
 * Abstract, so instances come from a subclass; every field is final and set once in the
 * constructor, so none can be repointed afterwards.
 */
public abstract class CardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final FrameLayout frameLayout;
    public final RtlImageView photoView;
    public final AppCompatImageView iconView;
    public final ImageView thumbView;
    public final ScaleImageLinearLayout scaleLayout;
    public final AVLoadingIndicatorView loadingView;
    public final RelativeLayout relativeLayout;
    public final ShareViewGroup shareGroup;
    public final TextView titleView;
    public final VipBarView vipBarView;
  /**
   * Arguments are positional and stored in order; a reordering that still type-checks would put
   * the wrong view in a field without any error.
   */
  public CardBinding(DataBindingComponent _bindingComponent,
        View _root,
              MaterialCardView cardView,FrameLayout frameLayout,RtlImageView photoView,AppCompatImageView iconView,ImageView thumbView,ScaleImageLinearLayout scaleLayout,AVLoadingIndicatorView loadingView,RelativeLayout relativeLayout,ShareViewGroup shareGroup,TextView titleView,VipBarView vipBarView) {
    // The 0 tells ViewDataBinding that this binding observes no local observable fields, so none
    // are registered for change callbacks.
    super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.photoView = photoView;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.scaleLayout = scaleLayout;
        this.loadingView = loadingView;
        this.relativeLayout = relativeLayout;
        this.shareGroup = shareGroup;
        this.titleView = titleView;
        this.vipBarView = vipBarView;
  }
}
