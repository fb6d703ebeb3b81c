// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. An ad never fills.
package app.ads;

import app.ads.util.ScreenMetrics;

/** The SDK's shared environment. */
public class AdEnvironment {
    public static final AdEnvironment instance = new AdEnvironment();
    public final ScreenMetrics metrics = new ScreenMetrics();
}
