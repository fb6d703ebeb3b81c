// Stand-in for an AppLovin SDK internal (the fullscreen ad presenter, com.applovin.impl.h2 in the
// served SDK, whose members the SDK keeps to itself): the decompiled task branches that name it
// compile against it; nothing in the app creates one. An ad never fills.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class h2_2 {
    /** Shows the ad in the container; there is never an ad here. */
    public static void e(h2_2 ad, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {}
}
