package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.callevex.removebg.R;
import com.callevex.removebg.RegionImageView;
import com.callevex.removebg.ShadeImageView;
import com.callevex.removebg.TransparentView;

/**
 * Views of activity_remove_bg: the scan over the picked image, the hidden site pages and the result.
 */
public final class RemoveBgViews extends ViewDataBinding {
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        int index = 1;
        for (int id : new int[]{R.id.web_container, R.id.title_view, R.id.trans_bg, R.id.iv_remove_bg, R.id.dim_view, R.id.iv_shade, R.id.ll_save_line, R.id.progress_view, R.id.countdown_text, R.id.skip_text, R.id.cancel_layout, R.id.ad_container}) {
            viewIdIndex.put(id, index++);
        }
    }
    private long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final FrameLayout webContainer;
    public final TextView titleView;
    public final TransparentView transBg;
    public final RegionImageView ivRemoveBg;
    public final View dimView;
    public final ShadeImageView ivShade;
    public final LinearLayout llSaveLine;
    public final View progressView;
    public final TextView countdownText;
    public final TextView skipText;
    public final LinearLayout cancelLayout;
    public final FrameLayout adContainer;
    // The same views under the names other parts of the screen's code use
    public final ShadeImageView shadeImage;
    public final ShadeImageView shadeView;
    public final RegionImageView regionImage;
    public final RegionImageView scaleView;
    public final TextView cancelView;
    public final TextView hintView;

    public RemoveBgViews(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] views = BindingAccess.mapBindings(root, 13, null, viewIdIndex);
        rootLayout = (ConstraintLayout) views[0];
        webContainer = (FrameLayout) views[1];
        titleView = (TextView) views[2];
        transBg = (TransparentView) views[3];
        ivRemoveBg = (RegionImageView) views[4];
        dimView = (View) views[5];
        ivShade = (ShadeImageView) views[6];
        llSaveLine = (LinearLayout) views[7];
        progressView = (View) views[8];
        countdownText = (TextView) views[9];
        skipText = (TextView) views[10];
        cancelLayout = (LinearLayout) views[11];
        adContainer = (FrameLayout) views[12];
        shadeImage = ivShade;
        shadeView = ivShade;
        regionImage = ivRemoveBg;
        scaleView = ivRemoveBg;
        cancelView = skipText;
        hintView = countdownText;
        rootLayout.setTag(null);
        BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
