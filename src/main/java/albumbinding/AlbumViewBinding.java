package albumbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import frame.view.RadioImageView;

/**
 * Binding of album_view.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class AlbumViewBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final AppCompatImageView compatImageView;
    public final LinearLayout linearLayout;
    public final RadioImageView radioImageView;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final TextView textView;
    public long dirtyFlags;

    public AlbumViewBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView compatImageView, LinearLayout linearLayout, RadioImageView radioImageView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, TextView textView) {
        super(bindingComponent, root, 0);
        this.compatImageView = compatImageView;
        this.linearLayout = linearLayout;
        this.radioImageView = radioImageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.textView = textView;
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
