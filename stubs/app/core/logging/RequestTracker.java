// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package app.core.logging;

/** Times a request and reports its outcome to the listener. */
public class RequestTracker {
    public Listener listener;

    public interface Listener {
        void reportError(int request, long elapsedMillis, String url, String body, String message);

        void reportSuccess(int request, long elapsedMillis);
    }
}
