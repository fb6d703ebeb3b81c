// Stand-in for an internal class of Google's User Messaging Platform (not served here): only the
// members the app names. Consent needs no form.
package app.consent;

/** The web view of the consent form; the form is never shown here. */
public class ConsentWebView {
    public static final int STATIC_INIT = 0;
    public final ConsentFormBridge bridge = new ConsentFormBridge();
    public boolean loaded;
}
