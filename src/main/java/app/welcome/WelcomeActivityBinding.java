package app.welcome;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of welcome_activity.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class WelcomeActivityBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final ContentLoadingProgressBar progressBar;
    public final TextView textView3;
    public final TextView textView5;
    public long dirtyFlags;

    public WelcomeActivityBinding(DataBindingComponent bindingComponent, View root, ContentLoadingProgressBar progressBar, TextView textView3, TextView textView5) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.textView3 = textView3;
        this.textView5 = textView5;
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
