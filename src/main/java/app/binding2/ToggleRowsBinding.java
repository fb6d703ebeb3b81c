/*
 * Abstract binding for a card of toggle rows. It keeps an icon, a top row, five rows, two switches
 * and a title text view, each in a public final field set once by the constructor. There are no
 * getters, and the concrete subclass adds the binding behaviour.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import frame.view.RtlImageView;

public abstract class ToggleRowsBinding extends androidx.databinding.ViewDataBinding {

    public final RtlImageView iconImage;
    public final LinearLayout topRow;
    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;
    public final RelativeLayout rowFourth;
    public final RelativeLayout rowFifth;
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final TextView titleText;

    public ToggleRowsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, RtlImageView icon, LinearLayout top, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, SwitchCompat SW1, SwitchCompat SW2, TextView textTitle) {
        // The 0 tells the base class there are no local observable fields to track.
        super(bindingComponent, root, 0);
        // Parameters icon and top are stored as iconImage and topRow.
        this.iconImage = icon;
        this.topRow = top;
        // The five rows share RelativeLayout and the two switches SwitchCompat, so argument order
        // alone maps them.
        this.rowFirst = row1;
        this.rowSecond = row2;
        this.rowThird = row3;
        this.rowFourth = row4;
        this.rowFifth = row5;
        this.switchFirst = SW1;
        this.switchSecond = SW2;
        // textTitle goes into titleText, the only TextView field.
        this.titleText = textTitle;
    }


}
