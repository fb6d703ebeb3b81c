// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package S3;

/** The app event listener. */
public interface d_2 {
    void e(String name, String info);
}
