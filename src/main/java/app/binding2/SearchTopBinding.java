package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;

import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;

/**
 * Abstract base for a search-page layout that holds seventeen views: a frame and root layout, edit
 * and search top bars, a back image and an icon, three action icons, a bottom bar, an empty-state
 * layout, a fast-scroll list, four texts and a divider. The constructor stores each one once, and
 * the finals keep them fixed for the binding's life. ViewDataBinding is told the binding observes
 * no fields.
 */
public abstract class SearchTopBinding extends ViewDataBinding {
  public final AlphaImageView actionOne;

  public final AlphaImageView actionThree;

  public final AlphaImageView actionTwo;

  public final FrameLayout frameLayout;

  public final RtlImageView backImage;

  public final LinearLayout bottomBar;

  public final CommonEditTopView editTopView;

  public final ConstraintLayout rootLayout;

  public final CommonSearchTopView searchTopView;

  /**
   * Typed as plain View, so any view kind in the layout can fill this slot.
   */
  public final View divider;

  public final ImageView iconImage;

  public final RelativeLayout emptyLayout;

  public final FastScrollRecyclerView recyclerView;

  public final TextView textOne;

  public final TextView textThree;

  public final TextView textTwo;

  public final RtlTextView titleText;

  /**
   * Arguments are positional, and their order (frame, root, edit bar, search bar, then the rest,
   * divider last) differs from the field order, so a caller that swaps two views of the same type
   * compiles but binds the wrong view.
   */
  public SearchTopBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
      ConstraintLayout rootLayout, CommonEditTopView editTopView, CommonSearchTopView searchTopView,
      RtlImageView backImage, ImageView iconImage, AlphaImageView actionOne,
      AlphaImageView actionThree, AlphaImageView actionTwo, LinearLayout bottomBar,
      RelativeLayout emptyLayout, FastScrollRecyclerView recyclerView, TextView textOne,
      TextView textThree, TextView textTwo, RtlTextView titleText, View divider) {
    // Zero observable local fields, so field changes never request a rebind.
    super(bindingComponent, root, 0);
    this.frameLayout = frameLayout;
    this.rootLayout = rootLayout;
    this.editTopView = editTopView;
    this.searchTopView = searchTopView;
    this.backImage = backImage;
    this.iconImage = iconImage;
    this.actionOne = actionOne;
    this.actionThree = actionThree;
    this.actionTwo = actionTwo;
    this.bottomBar = bottomBar;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleText = titleText;
    this.divider = divider;
  }
}
