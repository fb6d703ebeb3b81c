/*
 * Handles three buttons of the save-result screen, choosing what to do by the action id given at
 * construction. Id 0 (back) and id 1 (home) each log their own event to the app logger, and to
 * Firebase when available, then finish the activity; home also sets the shared resultState to
 * true. Any other id opens the saved picture from the shared path with an animation. That
 * animation starts from the clicked view's screen bounds and accounts for the status bar.
 */
package app.removebg.handlers;

import com.bumptech.glide.request.RequestOptions;
import android.graphics.RectF;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.callevex.removebg.RemoveSaveActivity;

import app.core.firebase.AndroidUtils;
import app.util.ScreenUtils;
import databinding.RemoveSaveViews;
import events.EventLogger;
import app.logging.registry.LoggerRegistry;

public final class RemoveSaveClickListener implements View.OnClickListener {
    public final int actionId;
    public final RemoveSaveActivity activity;

    public RemoveSaveClickListener(RemoveSaveActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                RemoveSaveActivity removeSaveActivity = this.activity;
                RequestOptions removeSaveLogger = RemoveSaveActivity.glideOptions;
                EventLogger.logEvent("remove_save_click_back", null, LoggerRegistry.defaultLogger);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("remove_save_click_back", null);
                }
                removeSaveActivity.finish();
                return;
            case 1:
                RemoveSaveActivity removeSaveActivity2 = this.activity;
                RequestOptions removeSaveLogger2 = RemoveSaveActivity.glideOptions;
                EventLogger.logEvent("remove_save_click_home", null, LoggerRegistry.defaultLogger);
                FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("remove_save_click_home", null);
                }
                removeSaveActivity2.finish();
                // resultState is set only when finish() took effect, so it is not raised while the
                // screen stays open.
                if (removeSaveActivity2.isFinishing()) {
                    Boolean bool = Boolean.TRUE;
                    RemoveSaveActivity.resultState.setValue(bool);
                }
                return;
            default:
                final RemoveSaveActivity removeSaveActivity3 = this.activity;
                String str = RemoveSaveActivity.sharedPath;
                // With no saved path there is nothing to show, so the click is ignored and no
                // event is logged.
                if (str != null) {
                    EventLogger.logEvent("remove_save_click_pic", null, LoggerRegistry.defaultLogger);
                    FirebaseAnalytics firebaseAnalytics3 = AndroidUtils.analytics;
                    if (firebaseAnalytics3 != null) {
                        firebaseAnalytics3.logEvent("remove_save_click_pic", null);
                    }
                    // The view's on-screen bounds become the animation's rectangle. For example, a
                    // 100x100 view at (40, 600) gives RectF(40, 600, 140, 700).
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    final RectF rectF = new RectF(iArr[0], iArr[1], view.getWidth() + iArr[0], view.getHeight() + iArr[1]);
                    final int statusBarHeight = ScreenUtils.getStatusBarHeight(removeSaveActivity3);
                    RemoveSaveViews removeSaveBinding = removeSaveActivity3.binding;
                    // If either the binding or its scale layout is null, the animation is skipped
                    // and the click has no visible effect.
                    if (removeSaveBinding != null) {
                        ScaleImageLinearLayout scaleLayout = removeSaveBinding.scaleLayout;
                        if (scaleLayout != null) {
                            scaleLayout.startOpenAnimation(str, rectF, statusBarHeight);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
