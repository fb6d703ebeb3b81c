package albumbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import frame.view.RadioImageView;
import frame.view.alpha.AlphaSelfLinearLayout;

/**
 * Binding of album_activity.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class AlbumActivityBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final ImageView ivBack;
    public final AlphaSelfLinearLayout layoutAction;
    public final AlphaSelfLinearLayout layoutComplete;
    public final ScaleImageLinearLayout scaleLayout;
    public final LinearLayout viewDelete;
    public final LinearLayout layoutRoot;
    public final LinearLayout layoutTitle;
    public final RadioImageView ivChoose;
    public final RecyclerView rvFolders;
    public final RecyclerView rvMedia;
    public final TextView tvTitle;
    public long dirtyFlags;

    public AlbumActivityBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, AlphaSelfLinearLayout firstAlphaLayout, AlphaSelfLinearLayout secondAlphaLayout, ScaleImageLinearLayout scaleLayout, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, RadioImageView radioImageView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, TextView textView) {
        super(bindingComponent, root, 0);
        this.ivBack = imageView;
        this.layoutAction = firstAlphaLayout;
        this.layoutComplete = secondAlphaLayout;
        this.scaleLayout = scaleLayout;
        this.viewDelete = firstLinearLayout;
        this.layoutRoot = secondLinearLayout;
        this.layoutTitle = thirdLinearLayout;
        this.ivChoose = radioImageView;
        this.rvFolders = firstRecyclerView;
        this.rvMedia = secondRecyclerView;
        this.tvTitle = textView;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    // The sliding folder list the choose animation moves (AnimatorUpdateDispatcher 4), from the
    // offset its first layout gives it (DispatchTask 20)
    public RecyclerView getContainer() { return rvFolders; }
}
