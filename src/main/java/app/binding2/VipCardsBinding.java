/*
 * Abstract base for a layout of VIP cards that holds ten views: four MaterialCardViews, a frame
 * container, a title, three rows and a VipBarView. Each view is stored once in the constructor,
 * and ViewDataBinding is told the binding observes no fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.view.VipBarView;

public abstract class VipCardsBinding extends ViewDataBinding {
  public final MaterialCardView cardFour;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardThree;

  public final MaterialCardView cardTwo;

  public final FrameLayout frameContainer;

  public final LinearLayout rowOne;

  public final LinearLayout rowThree;

  public final LinearLayout rowTwo;

  public final TextView titleText;

  public final VipBarView vipBar;

  /**
   * The parameter order starts with cardFour and has the title before the rows, so callers must
   * follow it rather than the field order.
   */
  public VipCardsBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView cardFour, MaterialCardView cardOne, MaterialCardView cardThree,
      MaterialCardView cardTwo, FrameLayout frameContainer, TextView titleText,
      LinearLayout rowOne, LinearLayout rowThree, LinearLayout rowTwo, VipBarView vipBar) {
    // 0 observable local fields means no observable change requests a rebind.
    super(bindingComponent, root, 0);
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.vipBar = vipBar;
  }
}
