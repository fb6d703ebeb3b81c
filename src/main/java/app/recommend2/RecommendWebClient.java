/*
 * WebViewClient for the recommend page that keeps its shared state in CsrfTokenHelper. When a page
 * finishes, it clears tokenRequested and refreshes the token. If csrfToken is then set, it logs a
 * success event and runs the helper's callback.
 */
package app.recommend2;

import kotlin.text.StringsKt;
import app.core.firebase.AndroidUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import events.EventLogger;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import logs.LoggerRegistry;

public final class RecommendWebClient extends WebViewClient {
    public final CsrfTokenHelper host;

    public RecommendWebClient(CsrfTokenHelper host) {
        this.host = host;
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.tokenRequested = false;
        host.refreshCsrfToken(true);
        if (host.csrfToken != null) {
            EventLogger.log("recommend_ctrf_success", null, LoggerRegistry.instance);
            FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("recommend_ctrf_success", null);
            }
            // The callback runs only when the refresh left a non-null csrfToken; otherwise the
            // page finish passes silently.
            host.callback.invoke();
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String str;
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                str = url.toString();
                if (str != null) {
                    return !StringsKt.startsWith(str, "http", false) || super.shouldOverrideUrlLoading(view, request);
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
