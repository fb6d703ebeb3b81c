/*
 * Handles full-screen callbacks for reward ads and keeps no per-instance state. A click logs
 * reward_click_ad to the event logger and, if set, to Firebase, sends an advertClick message to
 * each logger delegate and stamps AdClickTracker. An impression logs reward_show_ad, and before
 * that it writes a diagnostic line to the delegates only while RewardAdHandler holds a listener.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.os.SystemClock;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.album.listener.TaggedDelegate;
import app.contextutil.ConvertHelper;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import app.dispatch3.AdClickTracker;
import logging.LoggerRegistry;
import app.text.StringFormatter;
import events.EventLogger;

public final class RewardAdListener extends FullScreenContentCallback {
    @Override
    public final void onAdClicked() {
        final DelegateHolder tag = LoggerRegistry.logger;
        EventLogger.log("reward_click_ad", null, tag);
        final FirebaseAnalytics firebaseAnalytics = AndroidUtils.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("reward_click_ad", null);
        }
        ConvertHelper.markFirstAdClick("Reward");
        final TaggedDelegate adListener = RewardAdHandler.INSTANCE.adListener;
        if (DelegateHolder.hasLoggers()) {
            String message = null;
            for (DelegateHolder delegate : LoggerRegistry.delegates) {
                // Formats the message once, on the first delegate, and reuses it for the rest.
                if (message == null && DelegateHolder.hasLoggers()) {
                    message = StringFormatter.concat("advertClick: advertType: ", "Reward");
                }
                delegate.log(3, message, null);
            }
        }
        // Writes time and type together, so the tracker's two fields describe the same click.
        AdClickTracker.clickTime = SystemClock.elapsedRealtime();
        AdClickTracker.adType = "Reward";
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        final TaggedDelegate adListener = RewardAdHandler.INSTANCE.adListener;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onAdImpression() {
        // Gates only the delegate line on a registered listener; the analytics events below run
        // regardless.
        if (RewardAdHandler.INSTANCE.adListener != null) {
            if (DelegateHolder.hasLoggers()) {
                String message = null;
                for (DelegateHolder delegate : LoggerRegistry.delegates) {
                    if (message == null && DelegateHolder.hasLoggers()) {
                        message = "RewardDialogTT:: onAdImpression: ";
                    }
                    delegate.log(3, message, null);
                }
            }
        }
        // Runs after the delegate loop, so delegate output comes before the analytics event.
        EventLogger.log("reward_show_ad", null, LoggerRegistry.logger);
        final FirebaseAnalytics firebaseAnalytics = AndroidUtils.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("reward_show_ad", null);
        }
    }
}
