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
public class AlbumActivityBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final ImageView imageView;
    public final AlphaSelfLinearLayout firstAlphaLayout;
    public final AlphaSelfLinearLayout secondAlphaLayout;
    public final ScaleImageLinearLayout scaleLayout;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final LinearLayout thirdLinearLayout;
    public final RadioImageView radioImageView;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final TextView textView;
    public long dirtyFlags;

    public AlbumActivityBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, AlphaSelfLinearLayout firstAlphaLayout, AlphaSelfLinearLayout secondAlphaLayout, ScaleImageLinearLayout scaleLayout, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, RadioImageView radioImageView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, TextView textView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.firstAlphaLayout = firstAlphaLayout;
        this.secondAlphaLayout = secondAlphaLayout;
        this.scaleLayout = scaleLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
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
