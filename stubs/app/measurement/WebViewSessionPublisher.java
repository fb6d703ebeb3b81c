// Stand-in for an internal class of the Open Measurement SDK bundled with the Google Mobile Ads SDK
// (not served here): only the members the app names.
package app.measurement;

/** A session publisher for an HTML ad's web view. */
public class WebViewSessionPublisher extends SessionPublisher {
}
