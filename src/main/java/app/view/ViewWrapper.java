/*
 * Wraps one View, held in a final field set at construction.
 */
package app.view;

import android.view.View;

public class ViewWrapper {

    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
