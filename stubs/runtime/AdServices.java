// Stand-in for the service registry of the Google Mobile Ads SDK (play-services-ads, not served
// here): it has no ad web view factory.
package runtime;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final Object webViewFactory = null;
}
