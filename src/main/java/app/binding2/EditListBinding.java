/*
 * Abstract binding for a list screen with an app bar, a search edit field, several image buttons,
 * a recycler list and a swipe-refresh layout. The constructor stores each view once in a public
 * final field. The getters below return those same objects under other names, so a view can be
 * reached either through its field or through its getter.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import frame.view.RtlEditView;
import frame.view.alpha.AlphaImageView;

public abstract class EditListBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public final ConstraintLayout contentViewGroup;
    public final ConstraintLayout scrollViewBar;
    public final RtlEditView editText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AlphaImageView backButton;
    public final AlphaImageView optionItems;
    public final AlphaImageView folderModeButton;
    public final AppCompatImageView cancelButton;
    public final AlphaImageView searchButton;

    public EditListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, AppBarLayout appBar, CoordinatorLayout coordinator, ConstraintLayout swipeContainer, ConstraintLayout scrollViewBar, RtlEditView editText, AlphaImageView backButton, AlphaImageView optionItems, AlphaImageView folderModeButton, AppCompatImageView cancelButton, AlphaImageView searchButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, 0);
        // Parameter and field names differ here. The coordinator parameter is stored as
        // coordinatorLayout, and swipeContainer is stored as contentViewGroup.
        this.appBar = appBar;
        this.coordinatorLayout = coordinator;
        this.contentViewGroup = swipeContainer;
        this.scrollViewBar = scrollViewBar;
        this.editText = editText;
        // Four of these arguments are AlphaImageView, so the compiler cannot catch a mix-up among
        // backButton, optionItems, folderModeButton and searchButton; only their position keeps
        // them apart.
        this.backButton = backButton;
        this.optionItems = optionItems;
        this.folderModeButton = folderModeButton;
        this.cancelButton = cancelButton;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * These fields are declared after the constructor, but Java still requires it to assign each
     * of them exactly once, which it does first.
     */
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;

    // The view names HomePresenter and its handlers read.
    public RtlEditView getEtSearch() { return editText; }
    /**
     * Getter names do not follow field names. getIvColumns returns searchButton, getImageTwo
     * returns backButton and getIvSearchClose returns optionItems. Before changing what a field
     * holds, check every getter that returns it.
     */
    public AlphaImageView getIvColumns() { return searchButton; }
    public AlphaImageView getImageThree() { return folderModeButton; }
    public AlphaImageView getImageTwo() { return backButton; }
    public AlphaImageView getIvSearchClose() { return optionItems; }
    /**
     * getActionIcon is the only getter typed AppCompatImageView, and it returns cancelButton.
     */
    public AppCompatImageView getActionIcon() { return cancelButton; }
    public ConstraintLayout getHeaderLayout() { return scrollViewBar; }
    public ConstraintLayout getContentLayout() { return contentViewGroup; }
    public RecyclerView getListView() { return recyclerView; }
    public SwipeRefreshLayout getRefreshLayout() { return swipeRefreshLayout; }
}
