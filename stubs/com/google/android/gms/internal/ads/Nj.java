// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** The native ad's gesture recorder: the ad view it is associated with and the reporter of clicks. */
public class Nj {
    /** The associated ad view (a kk), or null. */
    public Object w;
    public Reporter n;

    /** The ad's current state as handed to the reporter. */
    public Object o() {
        return null;
    }

    /** Reports a custom click gesture; no ad is shown here, so nothing is sent. */
    public static class Reporter {
        public void o(Object asset, android.view.View view, java.util.Map views, java.util.Map clickableViews, boolean flag, Object state, int source) {
        }
    }
}
