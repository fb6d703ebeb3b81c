package albumbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaTextView;

/**
 * Binding of folder_selected_activity.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class FolderSelectedActivityBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final RtlImageView ivBack;
    public final RelativeLayout layoutRoot;
    public final RecyclerView rvFolders;
    public final AlphaTextView tvAction;
    public final TextView tvTitle;
    public long dirtyFlags;

    public FolderSelectedActivityBinding(DataBindingComponent bindingComponent, View root, RtlImageView rtlImageView, RelativeLayout relativeLayout, RecyclerView recyclerView, AlphaTextView alphaTextView, TextView textView) {
        super(bindingComponent, root, 0);
        this.ivBack = rtlImageView;
        this.layoutRoot = relativeLayout;
        this.rvFolders = recyclerView;
        this.tvAction = alphaTextView;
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
}
