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
public class AlbumRepeatActivityBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final RtlImageView rtlImageView;
    public final AlphaImageView alphaImageView;
    public final ScaleImageLinearLayout scaleLayout;
    public final LinearLayout linearLayout;
    public final RadioImageView radioImageView;
    public final RelativeLayout secondRelativeLayout;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final RecyclerView thirdRecyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final AlphaTextView alphaTextView;
    public final TextView thirdTextView;
    public long dirtyFlags;

    public AlbumRepeatActivityBinding(DataBindingComponent bindingComponent, View root, RtlImageView rtlImageView, AlphaImageView alphaImageView, ScaleImageLinearLayout scaleLayout, LinearLayout linearLayout, RadioImageView radioImageView, RelativeLayout secondRelativeLayout, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView, TextView firstTextView, TextView secondTextView, AlphaTextView alphaTextView, TextView thirdTextView) {
        super(bindingComponent, root, 0);
        this.rtlImageView = rtlImageView;
        this.alphaImageView = alphaImageView;
        this.scaleLayout = scaleLayout;
        this.linearLayout = linearLayout;
        this.radioImageView = radioImageView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.alphaTextView = alphaTextView;
        this.thirdTextView = thirdTextView;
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
