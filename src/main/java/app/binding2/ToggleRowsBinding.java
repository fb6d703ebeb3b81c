package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import frame.view.RtlImageView;

/**
 * Views of a card with five rows and two switches. ToggleCardBinding is the concrete form.
 */
public abstract class ToggleRowsBinding extends androidx.databinding.ViewDataBinding {

    public final RtlImageView icon;
    public final LinearLayout top;
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final RelativeLayout row3;
    public final RelativeLayout row4;
    public final RelativeLayout row5;
    public final SwitchCompat SW1;
    public final SwitchCompat SW2;
    public final TextView textTitle;

    public ToggleRowsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, RtlImageView icon, LinearLayout top, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, SwitchCompat SW1, SwitchCompat SW2, TextView textTitle) {
        // No observable fields are watched.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.top = top;
        // row1 to row5 share RelativeLayout and SW1 and SW2 share SwitchCompat, so argument order
        // alone maps them.
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.SW1 = SW1;
        this.SW2 = SW2;
        this.textTitle = textTitle;
    }


}
