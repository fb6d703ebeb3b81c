// Stand-in for an internal class of the Open Measurement SDK bundled with the Google Mobile Ads SDK
// (not served here): only the members the app names.
package app.measurement;

import android.webkit.WebView;
import app.measurement.ref.WeakViewRef;

/** Publishes an ad session's events to the web view it measures. */
public class SessionPublisher {
    public WeakViewRef webViewRef = new WeakViewRef(null);

    public WebView getWebView() {
        return (WebView) webViewRef.get();
    }
}
