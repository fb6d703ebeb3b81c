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
    public final FrameLayout bottomLayout;
    public final FrameLayout switchLayout;
    public final AppCompatImageView backImage;
    public final AlphaSelfLinearLayout uninstallLayout;
    public final AlphaSelfLinearLayout feedbackLayout;
    public final RelativeLayout emailLayout;
    public final AlphaSelfLinearLayout helpLayout;
    public final RelativeLayout questionLayout;
    public final SwitchCompat switchButton;
    public final TextView emailText;
    public final TextView titleText;
    public long dirtyFlags;

    public SecretSettingLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout clSettingTop, FrameLayout bottomLayout, FrameLayout switchLayout, AppCompatImageView backImage, AlphaSelfLinearLayout uninstallLayout, AlphaSelfLinearLayout feedbackLayout, RelativeLayout emailLayout, AlphaSelfLinearLayout helpLayout, RelativeLayout questionLayout, SwitchCompat switchButton, TextView emailText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.clSettingTop = clSettingTop;
        this.bottomLayout = bottomLayout;
        this.switchLayout = switchLayout;
        this.backImage = backImage;
        this.uninstallLayout = uninstallLayout;
        this.feedbackLayout = feedbackLayout;
        this.emailLayout = emailLayout;
        this.helpLayout = helpLayout;
        this.questionLayout = questionLayout;
        this.switchButton = switchButton;
        this.emailText = emailText;
        this.titleText = titleText;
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
