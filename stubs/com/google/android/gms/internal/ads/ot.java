// Stand-in for an internal class of the Google Mobile Ads SDK's native bridge
// (not served here): only the members the app names.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;
import app.measurement.ref.WeakViewRef;

/** The native bridge of an ad session; b is its web view. */
public class ot {
    public WeakViewRef b = new WeakViewRef(null);

    public WebView c() {
        return (WebView) b.get();
    }
}
