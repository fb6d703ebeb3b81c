// Stand-in for the internals of Material's date-picker dialog (private in the material library) that the
// app's copy of its toggle click handler names: only those members.
package com.google.android.material.datepicker;

import android.widget.Button;
import com.google.android.material.internal.CheckableImageButton;

public class s_2 {
    /** The current selection; R() tells whether it is complete. */
    public interface Selection {
        boolean R();
    }

    public Button Q;
    public CheckableImageButton O;
    public int D;
    public Selection selection;

    public Selection g() {
        return selection;
    }

    /** Updates the toggle's description for the input mode. */
    public void k(CheckableImageButton toggle) {
    }

    /** Shows the calendar or text input for the input mode D. */
    public void j() {
    }
}
