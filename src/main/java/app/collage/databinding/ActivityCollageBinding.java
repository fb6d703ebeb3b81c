package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brisafen.common.view.VipLockView;
import com.callevex.collage.layout.CollageViewGroup;
import com.callevex.collage.save.CaptureRelativeLayout;
import com.callevex.collage.view.BlurImageView;
import com.callevex.collage.view.ColorAbsorbView;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaTextView;

/**
 * Binding of activity_collage.xml; the module's DataBinderMapperImpl builds it from the mapped views.
 */
public class ActivityCollageBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public final BlurImageView blurImageView;
    public final FrameLayout frameLayout31;
    public final ConstraintLayout rootLayout;
    public final CollageViewGroup collageView;
    public final ColorAbsorbView colorAbsorbView;
    public final FrameLayout frameLayout28;
    public final FrameLayout frameLayout29;
    public final RtlImageView rtlImageView;
    public final AppCompatImageView imageView20;
    public final AppCompatImageView imageView26;
    public final AppCompatImageView imageView14;
    public final AppCompatImageView imageView23;
    public final AppCompatImageView imageView17;
    public final AlphaSelfLinearLayout alphaLayout19;
    public final AlphaSelfLinearLayout alphaLayout25;
    public final AlphaSelfLinearLayout alphaLayout13;
    public final AlphaSelfLinearLayout alphaLayout22;
    public final AlphaSelfLinearLayout alphaLayout16;
    public final LinearLayout linearLayout11;
    public final CaptureRelativeLayout captureLayout;
    public final RelativeLayout titleLayout;
    public final TextView textView21;
    public final TextView textView27;
    public final TextView textView15;
    public final TextView textView24;
    public final TextView textView18;
    public final AlphaTextView alphaTextView;
    public final TextView textView3;
    public final VipLockView vipLockView;
    public long dirtyFlags;

    public ActivityCollageBinding(DataBindingComponent bindingComponent, View root, BlurImageView blurImageView, FrameLayout frameLayout31, ConstraintLayout rootLayout, CollageViewGroup collageView, ColorAbsorbView colorAbsorbView, FrameLayout frameLayout28, FrameLayout frameLayout29, RtlImageView rtlImageView, AppCompatImageView imageView20, AppCompatImageView imageView26, AppCompatImageView imageView14, AppCompatImageView imageView23, AppCompatImageView imageView17, AlphaSelfLinearLayout alphaLayout19, AlphaSelfLinearLayout alphaLayout25, AlphaSelfLinearLayout alphaLayout13, AlphaSelfLinearLayout alphaLayout22, AlphaSelfLinearLayout alphaLayout16, LinearLayout linearLayout11, CaptureRelativeLayout captureLayout, RelativeLayout titleLayout, TextView textView21, TextView textView27, TextView textView15, TextView textView24, TextView textView18, AlphaTextView alphaTextView, TextView textView3, VipLockView vipLockView) {
        super(bindingComponent, root, 0);
        this.blurImageView = blurImageView;
        this.frameLayout31 = frameLayout31;
        this.rootLayout = rootLayout;
        this.collageView = collageView;
        this.colorAbsorbView = colorAbsorbView;
        this.frameLayout28 = frameLayout28;
        this.frameLayout29 = frameLayout29;
        this.rtlImageView = rtlImageView;
        this.imageView20 = imageView20;
        this.imageView26 = imageView26;
        this.imageView14 = imageView14;
        this.imageView23 = imageView23;
        this.imageView17 = imageView17;
        this.alphaLayout19 = alphaLayout19;
        this.alphaLayout25 = alphaLayout25;
        this.alphaLayout13 = alphaLayout13;
        this.alphaLayout22 = alphaLayout22;
        this.alphaLayout16 = alphaLayout16;
        this.linearLayout11 = linearLayout11;
        this.captureLayout = captureLayout;
        this.titleLayout = titleLayout;
        this.textView21 = textView21;
        this.textView27 = textView27;
        this.textView15 = textView15;
        this.textView24 = textView24;
        this.textView18 = textView18;
        this.alphaTextView = alphaTextView;
        this.textView3 = textView3;
        this.vipLockView = vipLockView;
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
    // The title bar's buttons and the banner's container under the names CollageActivity uses:
    // close, save, the text that asks to unlock, and the ad container
    public RtlImageView getCloseButton() { return rtlImageView; }
    public AlphaTextView getSaveButton() { return alphaTextView; }
    public TextView getShareButton() { return textView3; }
    public FrameLayout getAdContainer() { return frameLayout31; }
}
