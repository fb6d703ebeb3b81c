package app.removebg.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.GH;
import com.google.android.gms.internal.ads.Gq;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.common.BaseApplication;
import com.brisafen.home.chat.ChatActivity;

import app.action.TaskInvoker;
import app.ads.AdCallback;
import app.ads.AdEnvironment;
import app.ads.util.AdLogger;
import app.ads.util.ScreenMetrics;
import app.chat.ChatPageAction;
import app.consent.ConsentFormBridge;
import app.consent.ConsentLoadCallback;
import app.consent.ConsentWebView;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import app.core.logging.HtmlAdController;
import app.measurement.SessionPublisher;
import app.measurement.WebViewSessionPublisher;
import app.measurement.ref.WeakViewRef;
import app.media.action.MediaUtils;
import app.media.actions.DispatchTask;
import app.scope.MainThreadRunner;
import app.secret.folder.SecretActionRunner;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;
import events.EventLogger;
import app.logging.LoggerRegistry;

// One client for several web views; kind selects the behaviour and the type of target.
public final class WebClientAdapter extends WebViewClient {
    /**
     * Kind 0 is the remove-bg scanner; its target must be a SitePage.
     */
    public static final int DEFAULT_KIND = 0;
    /**
     * Only values 0 to 5 have cases anywhere; any other value gives default WebViewClient
     * behaviour in every callback.
     */
    public final int kind;
    /**
     * Never reassigned; a target whose type does not match its kind throws ClassCastException at
     * the first callback that casts it.
     */
    public final Object target;

    /**
     * Performs no checks, so the caller must pair kind with a matching target, and a null target
     * is accepted.
     */
    public WebClientAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 3 and rejects null; that kind's branches read the controller's listener, base URL
     * and context and set its height.
     */
    public WebClientAdapter(HtmlAdController adController) {
        this.kind = 3;
        Objects.requireNonNull(adController);
        this.target = adController;
    }

    /**
     * Fixes kind 4 and rejects null; onRenderProcessGone is the only callback with a kind 4
     * branch.
     */
    public WebClientAdapter(qt nativeBridge) {
        this.kind = 4;
        Objects.requireNonNull(nativeBridge);
        this.target = nativeBridge;
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        switch (this.kind) {
            case 1:
                ConsentWebView consentWebView = (ConsentWebView) this.target;
                int staticInit = ConsentWebView.STATIC_INIT;
                if (str != null && str.startsWith("consent://")) {
                    consentWebView.bridge.handleUrl(str);
                }
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            // After the default handling, posts DispatchTask variant 5 for the scanner page to the
            // main handler with a 200 ms delay.
            case 0:
                super.onPageFinished(webView, str);
                BaseApplication baseApplication = BaseApplication.instance;
                MediaUtils.getMainHandler().postDelayed(new DispatchTask(5, (SitePage) this.target), 200L);
                break;
            case 1:
                ConsentWebView consentWebView = (ConsentWebView) this.target;
                // Sets the loaded flag and logs only on the first finished load; later page
                // finishes on the same view do nothing, and super is never called for kind 1.
                if (!consentWebView.loaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentWebView.loaded = true;
                    break;
                }
                break;
            // Runs ChatPageAction variant 2 for this activity on the main thread once the page has
            // finished.
            case 5:
                super.onPageFinished(webView, str);
                ChatActivity chatActivity = (ChatActivity) this.target;
                MainThreadRunner.runOnMain(new ChatPageAction(chatActivity, 2));
                break;
            default:
                super.onPageFinished(webView, str);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            // ready.js runs at every page start, after super, with a null second argument to
            // runScript.
            case 5:
                super.onPageStarted(webView, str, bitmap);
                int staticInit = ChatActivity.STATIC_INIT;
                ((ChatActivity) this.target).runScript("ready.js", null);
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (this.kind) {
            // Reports the failure at most once per load listener: getAndSet(null) takes and clears
            // it, so a second error finds null and notifies no one.
            case 1:
                ConsentFormBridge bridge = ((ConsentWebView) this.target).bridge;
                bridge.getClass();
                // Locale.US keeps the code in ASCII digits; code -2, URL u and description d give
                // "WebResourceError(-2, u): d".
                String message = String.format(Locale.US, "WebResourceError(%d, %s): %s", Integer.valueOf(errorCode), failingUrl, description);
                final zzg zzgVar = new zzg(2, message);
                ConsentLoadCallback loadCallback = (ConsentLoadCallback) bridge.formSession.loadListener.getAndSet(null);
                if (loadCallback != null) {
                    loadCallback.onConsentFormLoadFailure(zzgVar.a());
                    break;
                }
                break;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.kind) {
            // Reports every resource error to the ad listener twice: onLoadError with Gq.M(1,
            // null, null), then onLoadErrorCode(0).
            case 3:
                HtmlAdController adController = (HtmlAdController) this.target;
                AdCallback adCallback = adController.listener;
                if (adCallback != null) {
                    try {
                        adCallback.onLoadError(Gq.M(1, null, null));
                    } catch (RemoteException e) {
                        AdLogger.error("#007 Could not call remote method.", e);
                    }
                }
                // The listener is read again before the second call, and a RemoteException from
                // the first is only logged, so the second call still runs.
                AdCallback adCallback2 = adController.listener;
                if (adCallback2 != null) {
                    try {
                        adCallback2.onLoadErrorCode(0);
                    } catch (RemoteException e2) {
                        AdLogger.error("#007 Could not call remote method.", e2);
                    }
                }
                break;
            case 5:
                // Chat page errors go to super and are then logged at debug level through a
                // SecretActionRunner of variant 7 carrying the error.
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                DelegateHolder delegateHolder = LoggerRegistry.holder;
                SecretActionRunner secretActionRunner = new SecretActionRunner(7, webResourceError);
                delegateHolder.getClass();
                DelegateHolder.logDebug(secretActionRunner);
                break;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                break;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Kinds 2 and 4 break out of the switch to destroy the view and return true, claiming the
        // crash; other kinds return the default result from super.
        switch (this.kind) {
            case 2:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                SessionPublisher publisher = (WebViewSessionPublisher) this.target;
                // Compares by identity: a crash in another WebView keeps this publisher's
                // reference, yet that other view is still destroyed below.
                if (publisher.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    // An empty WeakViewRef replaces the old one, detaching the publisher from the
                    // dead view.
                    publisher.webViewRef = new WeakViewRef(null);
                }
                break;
            case 4:
                String detailText = renderProcessGoneDetail.toString();
                String viewText = String.valueOf(webView);
                // The builder capacity is both texts' lengths plus 36, the combined length of the
                // two fixed labels "WebView renderer gone: " and "for WebView: ".
                int detailLength = String.valueOf(detailText).length();
                int viewLength = viewText.length();
                Log.w("NativeBridge", GH.k(new StringBuilder(detailLength + 36 + viewLength), "WebView renderer gone: ", detailText, "for WebView: ", viewText));
                ot nativeBridge = (qt) this.target;
                // Same identity check as kind 2, against the value of nativeBridge.c(); on a
                // match, field b gets an empty WeakViewRef.
                if (nativeBridge.c() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    nativeBridge.b = new WeakViewRef(null);
                }
                break;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        // Reached only from kinds 2 and 4; returning true after destroy tells the WebView the app
        // handled the loss, so the app process is not killed.
        webView.destroy();
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                // Called off the main thread for every request; while scanning is set, a URL
                // counts as a hit when the site's filterRegex is found anywhere in it.
                if (webView != null) {
                    // A null request or URL becomes the text "null", which is still tested against
                    // the regex.
                    String string = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                    SitePage scanner = (SitePage) this.target;
                    if (scanner.scanning) {
                        RemoveBgWebsite removeBgWebsite = scanner.site;
                        // The pattern is compiled afresh for each request.
                        Pattern patternCompile = Pattern.compile(removeBgWebsite.filterRegex);
                        if (patternCompile.matcher(string).find()) {
                            // The three known sites each log their own numbered success event to
                            // EventLogger and, when AndroidUtils.analytics is set, to Firebase;
                            // any other matching site logs no event but still reaches the callback
                            // below.
                            if (removeBgWebsite.equals(RemoveBgWebController.removeBgSite)) {
                                EventLogger.logEvent("remove_bg_scan_1_success", null, LoggerRegistry.holder);
                                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                                if (firebaseAnalytics != null) {
                                    firebaseAnalytics.logEvent("remove_bg_scan_1_success", null);
                                }
                            } else if (removeBgWebsite.equals(RemoveBgWebController.removalAiSite)) {
                                EventLogger.logEvent("remove_bg_scan_2_success", null, LoggerRegistry.holder);
                                FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.analytics;
                                if (firebaseAnalytics2 != null) {
                                    firebaseAnalytics2.logEvent("remove_bg_scan_2_success", null);
                                }
                            } else if (removeBgWebsite.equals(RemoveBgWebController.slazzerSite)) {
                                EventLogger.logEvent("remove_bg_scan_3_success", null, LoggerRegistry.holder);
                                FirebaseAnalytics firebaseAnalytics3 = AndroidUtils.analytics;
                                if (firebaseAnalytics3 != null) {
                                    firebaseAnalytics3.logEvent("remove_bg_scan_3_success", null);
                                }
                            }
                            DelegateHolder delegateHolder = LoggerRegistry.holder;
                            TaskInvoker taskInvoker = new TaskInvoker(10, scanner);
                            delegateHolder.getClass();
                            DelegateHolder.logDebug(taskInvoker);
                            // Gets the full URL string; this method does not clear scanning, so
                            // every later matching request calls it again.
                            scanner.onMatched.invoke(string);
                        }
                    }
                }
                // The request itself is never altered: the default response is returned whether or
                // not it matched.
                return super.shouldInterceptRequest(webView, webResourceRequest);
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 1:
                String url = webResourceRequest.getUrl().toString();
                ConsentWebView consentWebView = (ConsentWebView) this.target;
                int staticInit = ConsentWebView.STATIC_INIT;
                boolean handled = false;
                if (url != null && url.startsWith("consent://")) {
                    consentWebView.bridge.handleUrl(url);
                    handled = true;
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
            // Same consent routing as the request overload, except that a null URL is tolerated
            // and returns false.
            case 1:
                ConsentWebView consentWebView = (ConsentWebView) this.target;
                int staticInit = ConsentWebView.STATIC_INIT;
                boolean handled = false;
                if (str != null && str.startsWith("consent://")) {
                    consentWebView.bridge.handleUrl(str);
                    handled = true;
                }
                return handled;
            case 3:
                HtmlAdController adController = (HtmlAdController) this.target;
                if (str.startsWith(adController.getBaseUrl())) {
                    return false;
                }
                // No ad: reports Gq.M(3, null, null) and code 3, then collapses the ad to height
                // 0; returning true stops the load.
                if (str.startsWith("gmsg://noAdLoaded")) {
                    AdCallback adCallback = adController.listener;
                    if (adCallback != null) {
                        try {
                            adCallback.onLoadError(Gq.M(3, null, null));
                        } catch (RemoteException e) {
                            AdLogger.error("#007 Could not call remote method.", e);
                        }
                    }
                    AdCallback adCallback2 = adController.listener;
                    if (adCallback2 != null) {
                        try {
                            adCallback2.onLoadErrorCode(3);
                        } catch (RemoteException e2) {
                            AdLogger.error("#007 Could not call remote method.", e2);
                        }
                    }
                    adController.setHeight(0);
                    return true;
                }
                // Script failure reports the same pair as a resource error, Gq.M(1, null, null)
                // and code 0, and also collapses the ad.
                if (str.startsWith("gmsg://scriptLoadFailed")) {
                    AdCallback adCallback3 = adController.listener;
                    if (adCallback3 != null) {
                        try {
                            adCallback3.onLoadError(Gq.M(1, null, null));
                        } catch (RemoteException e3) {
                            AdLogger.error("#007 Could not call remote method.", e3);
                        }
                    }
                    AdCallback adCallback4 = adController.listener;
                    if (adCallback4 != null) {
                        try {
                            adCallback4.onLoadErrorCode(0);
                        } catch (RemoteException e4) {
                            AdLogger.error("#007 Could not call remote method.", e4);
                        }
                    }
                    adController.setHeight(0);
                    return true;
                }
                if (str.startsWith("gmsg://adResized")) {
                    AdCallback adCallback5 = adController.listener;
                    if (adCallback5 != null) {
                        try {
                            adCallback5.onResized();
                        } catch (RemoteException e5) {
                            AdLogger.error("#007 Could not call remote method.", e5);
                        }
                    }
                    String queryParameter = Uri.parse(str).getQueryParameter("height");
                    int height = 0;
                    if (!TextUtils.isEmpty(queryParameter)) {
                        try {
                            ScreenMetrics screenMetrics = AdEnvironment.instance.metrics;
                            Context context = adController.context;
                            int requestedHeight = Integer.parseInt(queryParameter);
                            height = ScreenMetrics.toPixels(context, requestedHeight);
                        } catch (NumberFormatException unused) {
                        }
                    }
                    adController.setHeight(height);
                    return true;
                }
                if (str.startsWith("gmsg://")) {
                    return true;
                }
                // A click calls onClicked and then onLeftApplication inside one try, so a
                // RemoteException from the first skips the second.
                AdCallback adCallback6 = adController.listener;
                if (adCallback6 != null) {
                    try {
                        adCallback6.onClicked();
                        adController.listener.onLeftApplication();
                    } catch (RemoteException e6) {
                        AdLogger.error("#007 Could not call remote method.", e6);
                    }
                }
                // The ad URL opens in an external ACTION_VIEW activity started from the
                // controller's context, and returning true keeps the WebView from loading it too.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                adController.context.startActivity(intent);
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
