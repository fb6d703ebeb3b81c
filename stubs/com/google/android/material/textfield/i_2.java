// Stand-in for Material's dropdown-menu end-icon delegate, which is package-private in the material
// library: only the member the app's copy of its click handler names.
package com.google.android.material.textfield;

public class i_2 {
    /** Shows or hides the dropdown. */
    public void u() {
    }

    // The delegate's end icon view (its fade animator sets the alpha), its fade-in animator,
    // and its icon state refresh, which the merged animator listeners call.
    public android.view.View d;
    public android.animation.ValueAnimator r;
    public void q() {
    }
}
