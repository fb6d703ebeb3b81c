/*
 * Abstract binding for a settings panel. Each view is stored once in a public final field: root
 * and frame containers, an icon, ten rows, a title row, four switches and title and subtitle text.
 * No getters are defined, so callers and the concrete subclass read these fields directly.
 */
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

public abstract class SettingsSwitchesBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final RtlImageView iconImage;
    public final AlphaSelfLinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final AlphaSelfLinearLayout rowThird;
    public final AlphaSelfLinearLayout rowFourth;
    public final AlphaSelfLinearLayout rowFifth;
    public final AlphaSelfLinearLayout rowSixth;
    public final AlphaSelfLinearLayout rowSeventh;
    public final AlphaSelfLinearLayout rowEighth;
    public final AlphaSelfLinearLayout rowNinth;
    public final LinearLayout headerRow;
    public final RelativeLayout actionRow;
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final SwitchCompat switchThird;
    public final SwitchCompat switchFourth;
    public final RtlTextView titleText;
    public final RtlTextView subtitleText;

    public SettingsSwitchesBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, ConstraintLayout rootLayout, FrameLayout frame, RtlImageView icon, AlphaSelfLinearLayout row1, LinearLayout row2, AlphaSelfLinearLayout row3, AlphaSelfLinearLayout row4, AlphaSelfLinearLayout row5, AlphaSelfLinearLayout row6, AlphaSelfLinearLayout row7, AlphaSelfLinearLayout row8, AlphaSelfLinearLayout row9, LinearLayout row10, RelativeLayout rowTitle, SwitchCompat SW1, SwitchCompat SW2, SwitchCompat SW3, SwitchCompat SW4, RtlTextView textTitle, RtlTextView textSubtitle) {
        // A local field count of 0 means no observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        // Several parameters are stored under different names: frame becomes frameContainer, icon
        // becomes iconImage, row10 becomes headerRow and rowTitle becomes actionRow, not
        // titleText.
        this.frameContainer = frame;
        this.iconImage = icon;
        this.rowFirst = row1;
        // row2 is a plain LinearLayout, unlike the other rows, so the compiler rejects swapping it
        // with one of them. Swaps among row1 and row3 to row9 still compile.
        this.rowSecond = row2;
        this.rowThird = row3;
        this.rowFourth = row4;
        this.rowFifth = row5;
        this.rowSixth = row6;
        this.rowSeventh = row7;
        this.rowEighth = row8;
        this.rowNinth = row9;
        this.headerRow = row10;
        this.actionRow = rowTitle;
        // The four switches share one type, and most rows share another. Argument order alone decides
        // which view lands in which field.
        this.switchFirst = SW1;
        this.switchSecond = SW2;
        this.switchThird = SW3;
        this.switchFourth = SW4;
        // Both text views are RtlTextView, so textTitle and textSubtitle are also kept apart only
        // by position.
        this.titleText = textTitle;
        this.subtitleText = textSubtitle;
    }


}
