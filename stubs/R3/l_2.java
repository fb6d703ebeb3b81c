// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package R3;

/** A load error. */
public class l_2 {
}
