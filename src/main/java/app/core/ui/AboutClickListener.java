/*
 * Closes the about screen on click: the type 0 branch and every other type both call finish on the
 * stored activity, so the type passed to the constructor does not change what a click does.
 */
package app.core.ui;

import android.view.View;

import app.base.activity.BaseActivity;
import com.brisafen.home.ui.activity.AboutActivity;

public final class AboutClickListener implements android.view.View.OnClickListener {
    public final AboutActivity activity;
    public final int type;

    @Override
    public final void onClick(View v) {
        BaseActivity host = activity;
        switch (type) {
            case 0:
                host.finish();
                break;
            default:
                host.finish();
                break;
        }
    }

    public AboutClickListener(AboutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
