/*
 * Abstract base for a refreshable list layout that holds eleven views: root and header layouts, a
 * frame, three images, a bottom bar, a SwipeRefreshLayout around a CustomRecyclerView, an
 * empty-state text and a title. Each view is stored once in the constructor and never reassigned,
 * and ViewDataBinding is told there are no observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisafen.common.view.CustomRecyclerView;

import frame.view.RtlTextView;

public abstract class RefreshListBinding extends ViewDataBinding {
  /**
   * Always 0, set in the static block.
   */
  public static final int NONE;

  public final LinearLayout bottomBar;

  public final TextView emptyText;

  public final FrameLayout frameLayout;

  public final ImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final ImageView imageThree;

  public final RelativeLayout headerLayout;

  public final ConstraintLayout rootLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final CustomRecyclerView recyclerView;

  public final RtlTextView titleText;

  static {
    NONE = 0;
  }

  /**
   * The views are taken positionally, so a subclass must pass them in exactly this order, which
   * differs from the field order.
   */
  public RefreshListBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
      RelativeLayout headerLayout, FrameLayout frameLayout, ImageView imageOne,
      AppCompatImageView imageTwo, ImageView imageThree, LinearLayout bottomBar,
      SwipeRefreshLayout refreshLayout, CustomRecyclerView recyclerView, TextView emptyText,
      RtlTextView titleText) {
    // Zero observable local fields, so no field change ever triggers a rebind from this binding.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.frameLayout = frameLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.bottomBar = bottomBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }
}
