/*
 * Routes full-screen ad callbacks for several ad kinds through one class, choosing behaviour by
 * the kind field fixed at construction. Kinds 0 and 1 keep an ad id String as target, and their
 * log strings mark them as interstitial and app-open; kind 2 keeps a MediationAdapter. Clicks and
 * impressions log analytics events, write to every registered logger delegate and stamp static
 * timestamps on AdClickTracker and InterstitialManager. A dismissal runs the callback stored under
 * the ad id, and for kind 1 it then clears that entry and preloads the next ad. Kind 2 forwards
 * dismissal and load to the adapter.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.os.SystemClock;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.ur;
import com.google.firebase.analytics.FirebaseAnalytics;

import admob.OpenAdManager;
import ads.InterstitialManager;
import app.contextutil.ConvertHelper;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import app.dispatch3.AdClickTracker;
import functions.Function0;
import logging.LoggerRegistry;
import mediation.MediationAdapter;
import app.text.StringFormatter;

import java.util.HashMap;
import events.EventLogger;

public final class AdEventListener extends FullScreenContentCallback {
    /**
     * Picks the branch in every callback. The adapter constructor sets it to 2, and the id
     * constructor takes it from the caller, where only 0 and 1 have click and impression branches.
     */
    public final int kind;
    /**
     * Holds either an ad id String (kinds 0 and 1) or a MediationAdapter (kind 2). Each branch
     * casts it to the type it expects, so a kind that does not match its target throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Builds a kind-2 listener that forwards dismissal and load events to the mediation adapter.
     */
    public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationAdapter mediationAdapter) {
        this.kind = 2;
        this.target = mediationAdapter;
    }

    public AdEventListener(String adId, int kind) {
        this.kind = kind;
        this.target = adId;
    }

    @Override
    public void onAdClicked() {
        // Kinds other than 0 and 1 do nothing on click.
        switch (kind) {
            case 0:
                final DelegateHolder tag = LoggerRegistry.logger;
                // Logs the click through the app's event logger first, then to Firebase, but only
                // if its instance has been set.
                EventLogger.log("int_click_ad", null, tag);
                final FirebaseAnalytics firebaseAnalytics = AndroidUtils.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("int_click_ad", null);
                }
                // Passes the same type label that the delegate message and AdClickTracker use
                // below.
                ConvertHelper.markFirstAdClick("Interstitial");
                if (DelegateHolder.hasLoggers()) {
                    String message = null;
                    for (DelegateHolder delegate : LoggerRegistry.delegates) {
                        // Formats the message on the first pass through the loop, and later
                        // delegates reuse that string at level 3.
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = StringFormatter.concat("advertClick: advertType: ", "Interstitial");
                        }
                        delegate.log(3, message, null);
                    }
                }
                // Records the click on the elapsed-realtime clock, which keeps counting through
                // sleep and ignores wall-clock changes. The ad type is written next to it.
                AdClickTracker.clickTime = SystemClock.elapsedRealtime();
                AdClickTracker.adType = "Interstitial";
                break;
            case 1:
                final DelegateHolder tag2 = LoggerRegistry.logger;
                EventLogger.log("open_click_ad", null, tag2);
                final FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("open_click_ad", null);
                }
                ConvertHelper.markFirstAdClick("Open");
                if (DelegateHolder.hasLoggers()) {
                    String message = null;
                    for (DelegateHolder delegate : LoggerRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = StringFormatter.concat("advertClick: advertType: ", "Open");
                        }
                        delegate.log(3, message, null);
                    }
                }
                AdClickTracker.clickTime = SystemClock.elapsedRealtime();
                AdClickTracker.adType = "Open";
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                // Stamps the dismiss time, then runs any callback stored under this ad id and
                // skips a missing one. Unlike the app-open branch, the entry stays in the map
                // afterwards.
                InterstitialAdManager.lastShowTime = SystemClock.elapsedRealtime();
                final Function0 callback = (Function0) InterstitialAdManager.pendingCallbacks.get((String) this.target);
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 1:
                final HashMap showCallbacks = AppOpenAdManager.showCallbacks;
                final String id = (String) this.target;
                final Function0 function0 = (Function0) showCallbacks.get(id);
                if (function0 != null) {
                    function0.invoke();
                }
                // Putting null keeps the key, but the next get returns null, so a second dismissal
                // does not run the callback again.
                showCallbacks.put(id, null);
                // Clears the showing flag, then starts loading the next ad for the same id.
                OpenAdManager.isShowing = false;
                InterstitialManager.preloadAd(id);
                break;
            // Any kind other than 0 or 1 treats target as a mediation adapter.
            default:
                ((ur) (MediationAdapter) this.target).e();
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0:
                final DelegateHolder tag = LoggerRegistry.logger;
                EventLogger.log("int_show_ad", null, tag);
                final FirebaseAnalytics firebaseAnalytics = AndroidUtils.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("int_show_ad", null);
                }
                // Interstitial impressions write lastLoadTime, while app-open impressions write
                // lastShowTime, and both fields live on InterstitialManager.
                InterstitialManager.lastLoadTime = SystemClock.elapsedRealtime();
                break;
            case 1:
                InterstitialManager.lastShowTime = SystemClock.elapsedRealtime();
                break;
        }
    }

    /**
     * Only kind 2 reacts, and it forwards to the adapter; other kinds ignore the call.
     */
    public void onAdLoaded() {
        switch (kind) {
            case 2:
                ((ur) (MediationAdapter) this.target).p();
                break;
        }
    }
}
