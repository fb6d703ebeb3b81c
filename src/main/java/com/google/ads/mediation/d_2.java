/*
 * One Google Mobile Ads AdListener serves three uses, chosen by the kind stored in a: kind 0
 * forwards callbacks to the ur in c, kind 1 drives banner loading through BannerAdManager, and any
 * other kind drives MREC loading through MrecAdManager. The banner and MREC branches share static
 * state with those managers: per-unit flags and a retry counter in each AdHandler, maps of loaded
 * ads and waiting callbacks, and AdClickTracker. A failed load increments the counter and may
 * schedule a jittered exponential-backoff retry. A successful load resets the counter, stores the
 * ad and invokes any waiting callback. Analytics events go to EventLogger and, once it is
 * initialized, to Firebase Analytics.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.core.logging.DelegateHolder;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import b4.h_2;

import com.applovin.impl.E_2;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.o9_2;
import com.google.android.gms.internal.ads.ur;
import com.google.firebase.analytics.FirebaseAnalytics;

import d4.B_2;

import app.ads2.AdHandler;
import app.ads2.AdSlot;
import app.ads2.BannerAdManager;
import app.ads2.FailedLoadMessage;
import app.ads2.MrecAdManager;

import app.dispatch3.AdClickTracker;

import app.contextutil.ConvertHelper;

import app.core.firebase.AndroidUtils;

import events.EventLogger;


import app.text.StringFormatter;

import app.offline.AdNetworkState;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.internal.Preconditions;
import registry.LoggerRegistry;

public final class d_2 extends AdListener {
    /**
     * Selects the branch in every callback: 0, 1 or any other value. Nothing validates it, so an
     * unexpected number behaves like the MREC kind.
     */
    public final int a;
    /**
     * The ad unit id. In kinds other than 0 it is cast to String and used as the key into the
     * handler and manager maps.
     */
    public final Object b;
    /**
     * Never reassigned. In kind 1 this AdSlot is what onAdLoaded stores and hands to the waiting
     * callback; in the MREC kind the AdView plays that role.
     */
    public final Object c;

    /**
     * Argument order differs from field order: adUnitId goes to b and kind to a. The payload is
     * cast to ur (kind 0), AdSlot (kind 1) or AdView (others) when used.
     */
    public d_2(Object adUnitId, int kind, Object payload) {
        super();
        this.a = kind;
        this.b = adUnitId;
        this.c = payload;
    }

    @Override
    public final void onAdClosed() {
        // Only kind 0 does real work. The banner and MREC kinds both log the same "Admob_Banner::
        // onAdClosed: " text, so their close logs cannot be told apart.
        switch (this.a) {
            case 0: {
                ur listener = (ur) this.c;
                listener.getClass();
                // Throws IllegalStateException when not on the main thread, so a callback from a
                // background thread never reaches the remote listener.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                h_2.c("Adapter called onAdClosed.");

                // A RemoteException is caught and passed to h_2.k with the #007 message; the close
                // is then dropped, not retried.
                try {
                    ((db) listener.b).l();
                } catch (RemoteException exception) {
                    h_2.k("#007 Could not call remote method.", exception);
                }

                return;
            }
            case 1: {
                LoggerRegistry.root.getClass();
                // This logging pattern is used throughout. When hasLoggers is true, the message
                // string is built at most once, on the first delegate, and every delegate in
                // LoggerRegistry.delegates receives it with priority 3 and no throwable.
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = "Admob_Banner:: onAdClosed: ";
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }

                return;
            }
            // Any kind other than 0 or 1 lands here and logs exactly what kind 1 logs.
            default: {
                LoggerRegistry.root.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = "Admob_Banner:: onAdClosed: ";
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }

                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError ironSourceError) {
        switch (this.a) {
            // Kind 0 hands the LoadAdError to ur.n and skips all the retry and analytics work
            // below.
            case 0:
                ((ur) this.c).n(ironSourceError);
                return;
            case 1: {
                // Banner failure path: mark the unit in loadedFlags, log a deferred
                // FailedLoadMessage (third argument 0 here, 1 in the MREC branch), bump the shared
                // retry counter, and decide on a retry from the error code.
                AdHandler handler = BannerAdManager.loadHandler;
                HashMap loadedFlags = handler.loadedFlags;
                Boolean notLoading = Boolean.FALSE;
                String adUnitId = (String) this.b;
                // Writes the same FALSE that onAdLoaded writes, so after this call the flag does
                // not tell a failed unit from a loaded one.
                loadedFlags.put(adUnitId, notLoading);
                DelegateHolder root = LoggerRegistry.root;
                FailedLoadMessage failedMessage = new FailedLoadMessage(adUnitId, ironSourceError, 0);
                root.getClass();
                DelegateHolder.logDeferred(failedMessage);
                // Pre-increment: the first failure computes its delay with retries = 1, so the
                // base delay is already multiplied once. The counter belongs to the handler, not
                // to the ad unit, so failures on different banner units push up each other's
                // delays until some load succeeds and resets it.
                int retries = ++handler.retryCount;
                int code = ironSourceError.getCode();
                // Only codes 0 and 2 schedule a retry; every other code, including 3, schedules
                // nothing here.
                if (code == 0 || code == 2) {
                    // Exponential backoff, capped, with random jitter
                    double baseDelay = AndroidUtils.baseDelayMs;
                    double multiplier = AndroidUtils.delayFactor;
                    // factor becomes delayFactor raised to the power retries, by repeated
                    // multiplication. With baseDelayMs 1000, delayFactor 2 and retries 3, factor
                    // is 8, giving 8000 before the cap.
                    double factor = 1.0;
                    for (int index = 0; index < retries; index++) {
                        factor *= multiplier;
                    }
                    // Math.min applies maxDelayMs before the long cast, so when delayFactor is
                    // above 1 and factor overflows to Infinity after many failures, the delay
                    // falls back to the cap.
                    long delay = (long) Math.min(baseDelay * factor, AndroidUtils.maxDelayMs);
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    double jitter = AndroidUtils.jitterRatio;
                    // The capped delay is multiplied by (1 + random.nextDouble(-jitter, jitter)); with
                    // delay 8000 and a draw of 0.1 this gives 8800.
                    long nextDelay = com.bumptech.glide.c_2.j((long) (delay * (random.nextDouble(-jitter, jitter) + 1.0)), 0L);
                    if (DelegateHolder.hasLoggers()) {
                        DelegateHolder[] delegates = LoggerRegistry.delegates;
                        int count = delegates.length;
                        String message = null;

                        for (int index = 0; index < count; ++index) {
                            DelegateHolder delegate = delegates[index];
                            if (message == null) {
                                delegate.getClass();
                                if (DelegateHolder.hasLoggers()) {
                                    message = E_2.o(nextDelay, "onAdFailedToLoad: nextDelayTime: ");
                                }
                            }

                            delegate.logMessage(3, message, null);
                        }
                    }
                    // Passes the jittered delay, not the capped one, to handler.scheduleRetry
                    // together with this ad unit.
                    handler.scheduleRetry(nextDelay, adUnitId);
                }
                // Code 3 schedules no retry. Instead, the failure moment is recorded per ad unit
                // in BannerAdManager.failureTimes using elapsedRealtime, a monotonic clock that
                // ignores wall-clock changes. The MREC branch has no such step.
                if (code == 3) {
                    BannerAdManager.failureTimes.put(adUnitId, SystemClock.elapsedRealtime());
                }
                // The error message goes under the key "type". The same bundle is sent to
                // EventLogger and, only when AndroidUtils.analytics is non-null, to Firebase.
                Bundle bundle = new Bundle();
                bundle.putString("type", ironSourceError.getMessage());
                EventLogger.logEvent("banner_load_ad_fail", bundle, LoggerRegistry.root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("banner_load_ad_fail", bundle);
                }
                // Code 2 both schedules a retry above and notifies AdNetworkState here, after the
                // analytics event.
                if (code == 2) {
                    AdNetworkState.onNetworkError();
                }
                return;
            }
            default: {
                // MREC failure path, the same as the banner one except for MrecAdManager's
                // handler, FailedLoadMessage argument 1, the inner_banner_load_ad_fail event name,
                // and no failureTimes entry for code 3.
                AdHandler handler = MrecAdManager.loadHandler;
                HashMap loadedFlags = handler.loadedFlags;
                Boolean notLoading = Boolean.FALSE;
                String adUnitId = (String) this.b;
                loadedFlags.put(adUnitId, notLoading);
                DelegateHolder root = LoggerRegistry.root;
                FailedLoadMessage failedMessage = new FailedLoadMessage(adUnitId, ironSourceError, 1);
                root.getClass();
                DelegateHolder.logDeferred(failedMessage);
                // Same backoff as the banner branch: with delayFactor 2, a second consecutive
                // failure doubles the pre-cap delay of the first.
                int retries = ++handler.retryCount;
                int code = ironSourceError.getCode();
                if (code == 0 || code == 2) {
                    // Exponential backoff, capped, with random jitter
                    double baseDelay = AndroidUtils.baseDelayMs;
                    double multiplier = AndroidUtils.delayFactor;
                    double factor = 1.0;
                    for (int index = 0; index < retries; index++) {
                        factor *= multiplier;
                    }
                    long delay = (long) Math.min(baseDelay * factor, AndroidUtils.maxDelayMs);
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    double jitter = AndroidUtils.jitterRatio;
                    long nextDelay = com.bumptech.glide.c_2.j((long) (delay * (random.nextDouble(-jitter, jitter) + 1.0)), 0L);
                    if (DelegateHolder.hasLoggers()) {
                        DelegateHolder[] delegates = LoggerRegistry.delegates;
                        int count = delegates.length;
                        String message = null;

                        for (int index = 0; index < count; ++index) {
                            DelegateHolder delegate = delegates[index];
                            if (message == null) {
                                delegate.getClass();
                                if (DelegateHolder.hasLoggers()) {
                                    message = E_2.o(nextDelay, "onAdFailedToLoad: nextDelayTime: ");
                                }
                            }

                            delegate.logMessage(3, message, null);
                        }
                    }
                    handler.scheduleRetry(nextDelay, adUnitId);
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", ironSourceError.getMessage());
                EventLogger.logEvent("inner_banner_load_ad_fail", bundle, LoggerRegistry.root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("inner_banner_load_ad_fail", bundle);
                }
                if (code == 2) {
                    AdNetworkState.onNetworkError();
                }
                return;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.a) {
            // Kind 0 forwards the impression to db.K1. When listener.d is null, it first checks
            // listener.c: a null c passes the #007 message to h_2.k and returns, and a c whose o
            // field is false passes the override message to h_2.c and returns.
            case 0: {
                ur listener = (ur) this.c;
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                // The (a_2) cast means listener.c must be an a_2 or null; a non-null d skips both
                // checks entirely.
                B_2 mapper = (a_2) listener.c;
                if ((o9_2) listener.d == null) {
                    if (mapper == null) {
                        h_2.k("#007 Could not call remote method.", null);
                        return;
                    }
                    if (!mapper.o) {
                        h_2.c("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        return;
                    }
                }
                h_2.c("Adapter called onAdImpression.");

                try {
                    ((db) listener.b).K1();
                } catch (RemoteException exception) {
                    h_2.k("#007 Could not call remote method.", exception);
                }
                return;
            }
            case 1: {
                // Banner impression: the banner_show_ad event is sent with no bundle, before the
                // debug log.
                DelegateHolder root = LoggerRegistry.root;
                EventLogger.logEvent("banner_show_ad", null, root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("banner_show_ad", null);
                }

                root.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = "Admob_Banner:: onAdImpression: ";
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }
                return;
            }
            default: {
                // MREC impressions report inner_banner_show_ad but log the banner text
                // "Admob_Banner:: onAdImpression: ".
                DelegateHolder root = LoggerRegistry.root;
                EventLogger.logEvent("inner_banner_show_ad", null, root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("inner_banner_show_ad", null);
                }

                root.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = "Admob_Banner:: onAdImpression: ";
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }
                return;
            }
        }

    }

    @Override
    public final void onAdLoaded() {
        switch (this.a) {
            // Kind 0 ignores the load callback entirely.
            case 0:
                break;
            case 1: {
                // Banner success: flag the unit FALSE, reset the retry counter so the next failure
                // starts again at one multiplication, log and report success, then publish the
                // slot.
                AdHandler handler = BannerAdManager.loadHandler;
                HashMap loadedFlags = handler.loadedFlags;
                String adUnitId = (String) this.b;
                loadedFlags.put(adUnitId, Boolean.FALSE);
                handler.retryCount = 0;
                DelegateHolder root = LoggerRegistry.root;
                root.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = "Admob_Banner:: onAdLoaded: ";
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }

                EventLogger.logEvent("banner_load_ad_success", null, root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("banner_load_ad_success", null);
                }

                ConvertHelper.recordLoadAdSuccess();
                AdNetworkState.onLoadSuccess();
                // The slot goes into loadedBanners before the callback from pendingBanners runs,
                // so the callback sees it already stored; this method does not remove the callback
                // entry from pendingBanners.
                ConcurrentHashMap loadedBanners = BannerAdManager.loadedBanners;
                AdSlot slot = (AdSlot) this.c;
                loadedBanners.put(adUnitId, slot);
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) BannerAdManager.pendingBanners.get(adUnitId);
                if (callback != null) {
                    callback.invoke(slot);
                }
                break;
            }
            default: {
                // MREC success follows the banner path with AdView payloads and MrecAdManager
                // maps, and it also clears the unit from pendingMrecs.
                AdHandler handler = MrecAdManager.loadHandler;
                handler.loadedFlags.put((String) this.b, Boolean.FALSE);
                DelegateHolder root = LoggerRegistry.root;
                root.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = "Admob_Banner:: onAdLoaded: ";
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }

                // Here the reset happens after logging, while the banner branch resets before
                // logging; either way the counter is zero before the callback runs.
                handler.retryCount = 0;
                EventLogger.logEvent("inner_banner_load_ad_success", null, root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("inner_banner_load_ad_success", null);
                }

                ConvertHelper.recordLoadAdSuccess();
                AdNetworkState.onLoadSuccess();
                // The AdView is stored before the mrecStates callback is invoked, and the unit
                // leaves pendingMrecs only after that callback has returned.
                MrecAdManager.loadedMrecs.put((String) this.b, (AdView) this.c);
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) MrecAdManager.mrecStates.get((String) this.b);
                if (callback != null) {
                    callback.invoke((AdView) this.c);
                }

                Object lock = MrecAdManager.lock;
                String adUnitId = (String) this.b;
                // Only the pendingMrecs removal holds MrecAdManager.lock; the loadedMrecs put and
                // the callback above run outside it.
                synchronized (lock) {
                    MrecAdManager.pendingMrecs.remove(adUnitId);
                }
                return;
            }
        }

    }

    @Override
    public void onAdOpened() {
        // Only kind 0 reacts, forwarding to db.L1 with the same main-thread check and
        // RemoteException handling as onAdClosed; the banner and MREC kinds ignore opens.
        switch (this.a) {
            case 0: {
                ur listener = (ur) this.c;
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                h_2.c("Adapter called onAdOpened.");

                try {
                    ((db) listener.b).L1();
                } catch (RemoteException exception) {
                    h_2.k("#007 Could not call remote method.", exception);
                }
                return;
            }
            default:
                return;
        }

    }

    @Override
    public final void onAdClicked() {
        switch (this.a) {
            // Follows onAdImpression for kind 0, except that the check reads listener.c's p field
            // and the remote call is db.k.
            case 0: {
                ur listener = (ur) this.c;
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                B_2 mapper = (a_2) listener.c;
                if ((o9_2) listener.d == null) {
                    if (mapper == null) {
                        h_2.k("#007 Could not call remote method.", null);
                        return;
                    }
                    if (!mapper.p) {
                        h_2.c("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    }
                }
                h_2.c("Adapter called onAdClicked.");

                try {
                    ((db) listener.b).k();
                } catch (RemoteException exception) {
                    h_2.k("#007 Could not call remote method.", exception);
                }
                return;
            }
            case 1: {
                // Banner click: send banner_click_ad, pass "Banner" to
                // ConvertHelper.markFirstAdClick, log the advert type, then record the click.
                DelegateHolder root = LoggerRegistry.root;
                EventLogger.logEvent("banner_click_ad", null, root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("banner_click_ad", null);
                }

                ConvertHelper.markFirstAdClick("Banner");
                root.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = StringFormatter.concat("advertClick: advertType: ", "Banner");
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }

                // AdClickTracker holds only the latest click: each click overwrites both static
                // fields, using elapsedRealtime as a monotonic timestamp.
                AdClickTracker.clickTime = SystemClock.elapsedRealtime();
                AdClickTracker.adType = "Banner";
                return;
            }
            default: {
                // MREC click: the same steps as the banner click, with inner_banner_click_ad and
                // the type "InnerBanner".
                DelegateHolder root = LoggerRegistry.root;
                EventLogger.logEvent("inner_banner_click_ad", null, root);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("inner_banner_click_ad", null);
                }

                ConvertHelper.markFirstAdClick("InnerBanner");
                root.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                    int count = delegates.length;
                    String message = null;

                    for (int index = 0; index < count; ++index) {
                        DelegateHolder delegate = delegates[index];
                        if (message == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                message = StringFormatter.concat("advertClick: advertType: ", "InnerBanner");
                            }
                        }

                        delegate.logMessage(3, message, null);
                    }
                }

                AdClickTracker.clickTime = SystemClock.elapsedRealtime();
                AdClickTracker.adType = "InnerBanner";
                return;
            }
        }

    }
}
