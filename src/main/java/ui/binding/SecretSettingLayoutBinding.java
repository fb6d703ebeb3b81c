package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import frame.view.alpha.AlphaSelfLinearLayout;

/**
 * Binding of secret_setting_layout.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class SecretSettingLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clSettingTop;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final AppCompatImageView appCompatImageView7;
    public final AlphaSelfLinearLayout alphaSelfLinearLayout18;
    public final AlphaSelfLinearLayout alphaSelfLinearLayout19;
    public final RelativeLayout relativeLayout3;
    public final AlphaSelfLinearLayout alphaSelfLinearLayout20;
    public final RelativeLayout relativeLayout5;
    public final SwitchCompat switchButton;
    public final TextView textView15;
    public final TextView textView16;
    public long dirtyFlags;

    public SecretSettingLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout clSettingTop, FrameLayout frameLayout3, FrameLayout frameLayout4, AppCompatImageView appCompatImageView7, AlphaSelfLinearLayout alphaSelfLinearLayout18, AlphaSelfLinearLayout alphaSelfLinearLayout19, RelativeLayout relativeLayout3, AlphaSelfLinearLayout alphaSelfLinearLayout20, RelativeLayout relativeLayout5, SwitchCompat switchButton, TextView textView15, TextView textView16) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.clSettingTop = clSettingTop;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.appCompatImageView7 = appCompatImageView7;
        this.alphaSelfLinearLayout18 = alphaSelfLinearLayout18;
        this.alphaSelfLinearLayout19 = alphaSelfLinearLayout19;
        this.relativeLayout3 = relativeLayout3;
        this.alphaSelfLinearLayout20 = alphaSelfLinearLayout20;
        this.relativeLayout5 = relativeLayout5;
        this.switchButton = switchButton;
        this.textView15 = textView15;
        this.textView16 = textView16;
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
