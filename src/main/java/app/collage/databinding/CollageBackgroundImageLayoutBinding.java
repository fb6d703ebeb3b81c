package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of collage_background_image_layout.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class CollageBackgroundImageLayoutBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public final AppCompatImageView cancel;
    public final AppCompatImageView confirm;
    public final RecyclerView color;
    public final AppCompatSeekBar seek;
    public final TextView seekValue;
    public long dirtyFlags;

    public CollageBackgroundImageLayoutBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView cancel, AppCompatImageView confirm, RecyclerView color, AppCompatSeekBar seek, TextView seekValue) {
        super(bindingComponent, root, 0);
        this.cancel = cancel;
        this.confirm = confirm;
        this.color = color;
        this.seek = seek;
        this.seekValue = seekValue;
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
