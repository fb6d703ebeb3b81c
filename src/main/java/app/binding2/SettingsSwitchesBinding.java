package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaSelfLinearLayout;

/**
 * Holds the settings layout's views. SettingsDetailBinding supplies the id table and the dirty
 * tracking.
 */
public abstract class SettingsSwitchesBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout frame;
    public final RtlImageView icon;
    public final AlphaSelfLinearLayout row1;
    public final LinearLayout row2;
    public final AlphaSelfLinearLayout row3;
    public final AlphaSelfLinearLayout row4;
    public final AlphaSelfLinearLayout row5;
    public final AlphaSelfLinearLayout row6;
    public final AlphaSelfLinearLayout row7;
    public final AlphaSelfLinearLayout row8;
    public final AlphaSelfLinearLayout row9;
    public final LinearLayout row10;
    public final RelativeLayout rowTitle;
    public final SwitchCompat SW1;
    public final SwitchCompat SW2;
    public final SwitchCompat SW3;
    public final SwitchCompat SW4;
    public final RtlTextView textTitle;
    public final RtlTextView textSubtitle;

    public SettingsSwitchesBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, ConstraintLayout rootLayout, FrameLayout frame, RtlImageView icon, AlphaSelfLinearLayout row1, LinearLayout row2, AlphaSelfLinearLayout row3, AlphaSelfLinearLayout row4, AlphaSelfLinearLayout row5, AlphaSelfLinearLayout row6, AlphaSelfLinearLayout row7, AlphaSelfLinearLayout row8, AlphaSelfLinearLayout row9, LinearLayout row10, RelativeLayout rowTitle, SwitchCompat SW1, SwitchCompat SW2, SwitchCompat SW3, SwitchCompat SW4, RtlTextView textTitle, RtlTextView textSubtitle) {
        // No observable fields are watched, so no field change will trigger a rebind.
        super(bindingComponent, root, 0);
        // Each field is final and set once here. Nothing checks for null, so a null argument stays
        // null for the life of the binding.
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.icon = icon;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.rowTitle = rowTitle;
        // SW1 to SW4 share one type, and row1 and row3 to row9 share another. Argument order alone
        // decides which view lands in which field.
        this.SW1 = SW1;
        this.SW2 = SW2;
        this.SW3 = SW3;
        this.SW4 = SW4;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }


}
