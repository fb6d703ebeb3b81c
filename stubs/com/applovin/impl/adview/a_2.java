// Stand-in for an AppLovin SDK internal (the ad web view client, com.applovin.impl.adview.a in the
// served SDK, whose static accessors the SDK keeps to itself): the decompiled task branches that
// name it compile against it; nothing in the app creates one. An ad never fills.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void a(a_2 client, MotionEvent event) {}

    public static void t(a_2 client, WebView webView) {}

    public static void p(a_2 client, AppLovinAd ad) {}
}
