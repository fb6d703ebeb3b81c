// Stand-in for one of Material's text-field end-icon delegates, which are package-private in the material
// library, so the app's copies of their click handlers name this class: only the members named.
package com.google.android.material.textfield;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    /** Refreshes the end icon after the text changed. */
    public void q() {
    }
}
