// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package adbridge;

/** Hands ad events on to the listener, when one is set. */
public class AdEventRelay {
    public Listener adListener;

    public interface Listener {
        /** The ad was clicked. */
        void S();
    }
}
