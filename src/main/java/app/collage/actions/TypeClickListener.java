/*
 * Handles the buttons of the save-type choice on CollageSaveView. Kind 0 captures at scale 1.0,
 * kind 1 captures at scale 2.0, and any other kind closes the view without capturing. Each button
 * first logs its event to EventLogger, and to Firebase when analytics is set. The two capture
 * buttons then post a TypeDelayedTask to the main handler.
 */
package app.collage.actions;

import android.view.View;

import app.core.firebase.AndroidUtils;
import app.media.action.MediaUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.common.BaseApplication;
import events.EventLogger;
import logs.LoggerRegistry;

public final class TypeClickListener implements View.OnClickListener {
    public final CollageSaveView host;
    public final int kind;

    public TypeClickListener(CollageSaveView host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final void onClick(View v) {
        switch (kind) {
            case 0:
                EventLogger.log("collage_save_type_normal", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("collage_save_type_normal", null);
                }
                host.capturePic(1.0F);
                BaseApplication application = BaseApplication.instance;
                // The 10 ms delay runs the follow-up on a later main-thread pass, after capturePic
                // has returned. Normal posts kind 1 and HD posts kind 0, and TypeDelayedTask
                // handles both kinds the same way.
                MediaUtils.getMainHandler().postDelayed(new TypeDelayedTask(host, 1), 10L);
                return;
            case 1:
                EventLogger.log("collage_save_type_hd", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("collage_save_type_hd", null);
                }
                host.capturePic(2.0F);
                BaseApplication application2 = BaseApplication.instance;
                MediaUtils.getMainHandler().postDelayed(new TypeDelayedTask(host, 0), 10L);
                return;
            default:
                EventLogger.log("collage_save_type_close", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics3 = AndroidUtils.analytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent("collage_save_type_close", null);
                }
                host.dismiss();
        }
    }
}
