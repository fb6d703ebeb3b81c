/*
 * Abstract binding for a search home screen. It holds twenty-three views: app bar, coordinator,
 * top bars, image buttons, rows, a fast-scroll list, a swipe-refresh layout and text views. The
 * constructor stores each one once in a public final field. The getters below expose the same
 * objects under other names, and some views have two getters while others have none, so the field
 * and getter names have to be matched through this code.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;

import frame.view.ScreenScaleFrameLayout;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaLinearLayout;

public abstract class SearchHomeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Declared but not read in this class.
     */
    public static final int DEFAULT_STATE = 0;

    public final ScreenScaleFrameLayout contentFrame;
    public final AppBarLayout appBar;
    public final ConstraintLayout contentViewGroup;
    public final ConstraintLayout swipeRefreshContainer;
    public final CommonEditTopView scrollView;
    public final CommonSearchTopView moviesSearchButton;
    public final FrameLayout frameLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final AlphaImageView backButton;
    public final AlphaImageView rightSearchButton;
    public final AlphaImageView imageButton1;
    public final AlphaImageView imageButton2;
    public final LinearLayout buttons;
    public final AlphaLinearLayout moviesSearchButtonContainer;
    public final AlphaLinearLayout alphaLayout1;
    public final AlphaLinearLayout alphaLayout2;
    public final LinearLayout linearLayout;
    public final FastScrollRecyclerView fastRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView info;
    public final TextView moviesSearchText;
    public final TextView textView;
    public final View view;

    public SearchHomeBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, ScreenScaleFrameLayout contentFrame, AppBarLayout appBar, ConstraintLayout contentViewGroup, ConstraintLayout swipeRefreshContainer, CommonEditTopView scrollView, CommonSearchTopView moviesSearchButton, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, AlphaImageView backButton, AlphaImageView rightSearchButton, AlphaImageView imageButton1, AlphaImageView imageButton2, LinearLayout buttons, AlphaLinearLayout moviesSearchButtonContainer, AlphaLinearLayout alphaLayout1, AlphaLinearLayout alphaLayout2, LinearLayout linearLayout, FastScrollRecyclerView fastRecyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView info, TextView moviesSearchText, TextView textView, View view) {
        // The 0 local field count means the base class observes nothing for this binding.
        super(bindingComponent, root, 0);
        // Several parameters share a type: four AlphaImageView, three TextView, three
        // AlphaLinearLayout, two LinearLayout and two ConstraintLayout. Argument position alone
        // decides which field each lands in.
        this.contentFrame = contentFrame;
        this.appBar = appBar;
        this.contentViewGroup = contentViewGroup;
        this.swipeRefreshContainer = swipeRefreshContainer;
        this.scrollView = scrollView;
        this.moviesSearchButton = moviesSearchButton;
        this.frameLayout = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.backButton = backButton;
        this.rightSearchButton = rightSearchButton;
        this.imageButton1 = imageButton1;
        this.imageButton2 = imageButton2;
        this.buttons = buttons;
        this.moviesSearchButtonContainer = moviesSearchButtonContainer;
        this.alphaLayout1 = alphaLayout1;
        this.alphaLayout2 = alphaLayout2;
        this.linearLayout = linearLayout;
        this.fastRecyclerView = fastRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.info = info;
        this.moviesSearchText = moviesSearchText;
        this.textView = textView;
        this.view = view;
    }

    // The view names HomeController, HomeCallback and the search handlers read.
    public View getViewPoint() { return view; }
    /**
     * The three text getters map in declaration order. getTvAlbums returns info, getTvPhotos
     * returns moviesSearchText and getTvVideos returns textView.
     */
    public TextView getTvAlbums() { return info; }
    public TextView getTvPhotos() { return moviesSearchText; }
    public TextView getTvVideos() { return textView; }
    /**
     * getIvLock and getImageTwo both return rightSearchButton, so they are the same view. A click
     * listener set through one replaces a listener set through the other.
     */
    public AlphaImageView getIvLock() { return rightSearchButton; }
    public AlphaImageView getImageTwo() { return rightSearchButton; }
    /**
     * The number in a getter name does not match the number in its field name: getImageThree
     * returns imageButton1 and getImageOne returns imageButton2.
     */
    public AlphaImageView getImageThree() { return imageButton1; }
    public AlphaImageView getImageOne() { return imageButton2; }
    /**
     * getIvScrollTop returns backButton.
     */
    public AlphaImageView getIvScrollTop() { return backButton; }
    /**
     * getEditTopView and getSelectBar both return scrollView, one CommonEditTopView under two
     * names.
     */
    public CommonEditTopView getEditTopView() { return scrollView; }
    public CommonEditTopView getSelectBar() { return scrollView; }
    public CommonSearchTopView getSearchTopView() { return moviesSearchButton; }
    public ConstraintLayout getContentLayout() { return contentViewGroup; }
    /**
     * getRowFirst returns linearLayout and getRowSecond returns buttons, not the other way round.
     */
    public LinearLayout getRowFirst() { return linearLayout; }
    public LinearLayout getRowSecond() { return buttons; }
    public ScreenScaleFrameLayout getScreenFrame() { return contentFrame; }
    public FastScrollRecyclerView getListView() { return fastRecyclerView; }
    public SwipeRefreshLayout getRefreshLayout() { return swipeRefreshLayout; }
    /**
     * getLlSetting returns alphaLayout1 and getLlTake returns alphaLayout2.
     * moviesSearchButtonContainer has no getter and is reached only through its field.
     */
    public AlphaLinearLayout getLlSetting() { return alphaLayout1; }
    public AlphaLinearLayout getLlTake() { return alphaLayout2; }
    /**
     * appBar, coordinatorLayout and swipeRefreshContainer also have no getter; getContainer
     * returns frameLayout.
     */
    public FrameLayout getContainer() { return frameLayout; }
}
