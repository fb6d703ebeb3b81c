// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package R3;

/** The ad listener: closed (a), failed to load (b), loaded (d) and opened (i). */
public abstract class c_2 {
    public void a() {
    }

    public void b(l_2 error) {
    }

    public void d() {
    }

    public void i() {
    }
}
