package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.brisafen.common.share.ShareViewGroup;
import com.brisafen.common.view.VipBarView;
import com.callevex.removebg.R;
import frame.view.RtlImageView;
import frame.view.indicator.AVLoadingIndicatorView;

/**
 * Views of remove_save_activity: the save state, the result thumbnail and the share targets.
 */
public final class RemoveSaveViews extends ViewDataBinding {
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        int index = 1;
        for (int id : new int[]{R.id.back_button, R.id.close_button, R.id.status_text, R.id.retry_view, R.id.loading_indicator, R.id.thumbnail, R.id.share_group, R.id.vip_bar, R.id.container, R.id.scale_layout}) {
            viewIdIndex.put(id, index++);
        }
    }
    private long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final RtlImageView backButton;
    public final AppCompatImageView closeButton;
    public final TextView statusText;
    public final View retryView;
    public final AVLoadingIndicatorView loadingIndicator;
    public final ImageView thumbnail;
    public final ShareViewGroup shareGroup;
    public final VipBarView vipBar;
    public final FrameLayout container;
    public final ScaleImageLinearLayout scaleLayout;

    public RemoveSaveViews(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] views = BindingAccess.mapBindings(root, 11, null, viewIdIndex);
        rootLayout = (ConstraintLayout) views[0];
        backButton = (RtlImageView) views[1];
        closeButton = (AppCompatImageView) views[2];
        statusText = (TextView) views[3];
        retryView = (View) views[4];
        loadingIndicator = (AVLoadingIndicatorView) views[5];
        thumbnail = (ImageView) views[6];
        shareGroup = (ShareViewGroup) views[7];
        vipBar = (VipBarView) views[8];
        container = (FrameLayout) views[9];
        scaleLayout = (ScaleImageLinearLayout) views[10];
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
