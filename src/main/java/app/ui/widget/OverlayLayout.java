/*
 * A RelativeLayout subclass built only from a Context, adding no behavior.
 */
package app.ui.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public final class OverlayLayout extends RelativeLayout {
    public OverlayLayout(Context context) {
        super(context);
    }
}
