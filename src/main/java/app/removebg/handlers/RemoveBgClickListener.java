/*
 * Handles the two buttons of the remove-background screen, choosing what to do by the action id
 * given at construction. Action 0 logs a cancel event to the app's event logger, and to Firebase
 * Analytics when it is set up, then asks the activity to show its exit dialog. Any other id saves.
 * It needs the activity's original bitmap, logs a save event, marks the first core function use,
 * opens RemoveSaveActivity, requests an interstitial and launches SaveBitmapCoroutine on the app
 * executor.
 */
package app.removebg.handlers;

import com.bumptech.glide.request.RequestOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.common.media.data.MediaData;
import com.callevex.removebg.RemoveBgActivity;
import com.callevex.removebg.RemoveSaveActivity;

import app.contextutil.ConvertHelper;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import app.executor.AppExecutors;
import app.media.actions.AdConfigSupplier;
import ads.AdTypeResolver;
import ads.InterstitialManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import events.EventLogger;
import app.logging.registry.LoggerRegistry;

public final class RemoveBgClickListener implements View.OnClickListener {
    public final int actionId;
    public final RemoveBgActivity activity;

    public RemoveBgClickListener(RemoveBgActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bitmap bitmap;
        switch (this.actionId) {
            case 0:
                MediaData mediaData = RemoveBgActivity.pendingMedia;
                EventLogger.logEvent("remove_bg_cancel", null, LoggerRegistry.defaultLogger);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("remove_bg_cancel", null);
                }
                RemoveBgActivity removeBgActivity = this.activity;
                removeBgActivity.showExitDialog();
                return;
            default:
                RemoveBgActivity removeBgActivity2 = this.activity;
                // Without a loaded bitmap there is nothing to save, so the click does nothing: no
                // event, no navigation and no ad.
                if ((bitmap = removeBgActivity2.originalBitmap) == null) {
                    return;
                }
                EventLogger.logEvent("remove_bg_save", null, LoggerRegistry.defaultLogger);
                FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("remove_bg_save", null);
                }
                ConvertHelper.markFirstCoreFunction("RemoveBg");
                RequestOptions removeSaveLogger = RemoveSaveActivity.glideOptions;
                // Each registered logger receives the same message at level 3; the text is built
                // on the first pass and reused for the rest.
                if (DelegateHolder.hasLoggers()) {
                    String message = null;
                    for (DelegateHolder delegateHolder : LoggerRegistry.loggers) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = "CollageSaveTT:: startActivity: ";
                            }
                        }
                        delegateHolder.logMessage(3, message, null);
                    }
                }
                // The save screen is started before the ad request and the save coroutine are
                // launched.
                removeBgActivity2.startActivity(new Intent(removeBgActivity2, (Class<?>) RemoveSaveActivity.class));
                boolean enabled = InterstitialManager.enabled;
                InterstitialManager.showInterstitial(removeBgActivity2, AdTypeResolver.cache.getAdUnitIdFour(), 100, "RemoveSave", true, new AdConfigSupplier(5));
                // The coroutine gets the activity and the bitmap read at the top of this branch.
                // It runs with an empty context and default start, so it is scheduled right away
                // rather than lazily.
                BuildersKt.launch(AppExecutors.INSTANCE.getExecutor(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapCoroutine(removeBgActivity2, bitmap));
                return;
        }
    }
}
