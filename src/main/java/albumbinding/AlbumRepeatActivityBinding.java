package albumbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import frame.view.RadioImageView;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaTextView;

/**
 * Binding of album_repeat_activity.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class AlbumRepeatActivityBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final RtlImageView ivBack;
    public final AlphaImageView ivAction;
    public final ScaleImageLinearLayout scaleLayout;
    public final LinearLayout layoutTitle;
    public final RadioImageView ivChoose;
    public final RelativeLayout layoutRoot;
    public final RecyclerView rvFolders;
    public final RecyclerView rvMedia;
    public final RecyclerView rvSelected;
    public final TextView tvLimit;
    public final TextView tvCount;
    public final AlphaTextView tvComplete;
    public final TextView tvTitle;
    public long dirtyFlags;

    public AlbumRepeatActivityBinding(DataBindingComponent bindingComponent, View root, RtlImageView rtlImageView, AlphaImageView alphaImageView, ScaleImageLinearLayout scaleLayout, LinearLayout linearLayout, RadioImageView radioImageView, RelativeLayout secondRelativeLayout, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView, TextView firstTextView, TextView secondTextView, AlphaTextView alphaTextView, TextView thirdTextView) {
        super(bindingComponent, root, 0);
        this.ivBack = rtlImageView;
        this.ivAction = alphaImageView;
        this.scaleLayout = scaleLayout;
        this.layoutTitle = linearLayout;
        this.ivChoose = radioImageView;
        this.layoutRoot = secondRelativeLayout;
        this.rvFolders = firstRecyclerView;
        this.rvMedia = secondRecyclerView;
        this.rvSelected = thirdRecyclerView;
        this.tvLimit = firstTextView;
        this.tvCount = secondTextView;
        this.tvComplete = alphaTextView;
        this.tvTitle = thirdTextView;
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
    // group preview4: the sliding panel the choose animation moves (AnimatorUpdateDispatcher 3/4)
    public ScaleImageLinearLayout getContainer() { return scaleLayout; }
}
