/*
 * Click handler for the collage save screen, with kind choosing the action. Kind 0 finishes the
 * activity. Kind 1 finishes it and sets saveEvent to TRUE. Any other kind opens an animated
 * preview of the saved image, starting from the clicked view's screen position. Every action logs
 * its event to EventLogger, and also to Firebase when the analytics instance exists.
 */
package app.collage.actions;

import com.bumptech.glide.request.RequestOptions;
import android.graphics.RectF;
import android.view.View;

import app.collage.databinding.CardBinding;
import app.core.firebase.AndroidUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.callevex.collage.save.CollageSaveActivity;
import app.util.ScreenUtils;
import events.EventLogger;
import logs.LoggerRegistry;

public final class SaveClickListener implements View.OnClickListener {
    public final CollageSaveActivity activity;
    public final int kind;

    public SaveClickListener(CollageSaveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View v) {
        switch (kind) {
            case 0:
                RequestOptions imageOptions = CollageSaveActivity.imageOptions;
                EventLogger.log("collage_save_click_back", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                // AndroidUtils.analytics may be null, in which case the Firebase copy of the event
                // is skipped but the EventLogger copy is still written.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("collage_save_click_back", null);
                }
                activity.finish();
                return;
            case 1:
                RequestOptions imageOptions1 = CollageSaveActivity.imageOptions;
                EventLogger.log("collage_save_click_home", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics1 = AndroidUtils.analytics;
                if (firebaseAnalytics1 != null) {
                    firebaseAnalytics1.logEvent("collage_save_click_home", null);
                }
                activity.finish();
                // saveEvent is set only after finish(), so the activity is already closing when
                // the TRUE value is published.
                CollageSaveActivity.saveEvent.setValue(Boolean.TRUE);
                return;
            default:
                String tmpMediaPath = CollageSaveActivity.savedPath;
                // Without a saved path there is nothing to preview, and returning here also skips
                // the click event.
                if (tmpMediaPath == null) {
                    return;
                }
                EventLogger.log("collage_save_click_pic", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("collage_save_click_pic", null);
                }
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Screen-space bounds of the clicked view: a 200x150 view at (100, 400) gives
                // RectF(100, 400, 300, 550).
                RectF rectF = new RectF(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
                int topOffset = ScreenUtils.getStatusBarHeight(activity);
                CardBinding binding2 = activity.binding;
                ScaleImageLinearLayout scaleLayout;
                // If the binding or its scaleLayout is null, the animation is skipped without
                // error.
                if (binding2 != null && (scaleLayout = binding2.scaleLayout) != null) {
                    scaleLayout.startOpenAnimation(tmpMediaPath, rectF, topOffset);
                }
        }
    }
}
