/*
 * Holds one mutable View reference and has no behaviour of its own.
 */
package app.search;

import android.view.View;

public final class ViewHolder {
    public View view;
}
