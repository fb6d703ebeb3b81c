/*
 * Sends a dialog's Back key press to NoAdsDialog.onBackKey and consumes it; every other key
 * returns false and keeps its default handling.
 */
package app.dialog;

import app.ads.NoAdsDialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener{

    public final NoAdsDialog dialog;

    public BackKeyListener(NoAdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN matches, so one Back press calls onBackKey once, and its ACTION_UP
        // falls through to false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dialog.onBackKey();
            return true;
        }
        return false;
    }
}
