// Stand-in for an internal class of Google's User Messaging Platform (not served here): only the
// members the app names. Consent needs no form.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

/** Receives the consent page's consent:// messages; none arrive here. */
public class ConsentFormBridge {
    public static class FormSession {
        public final AtomicReference<Object> loadListener = new AtomicReference<>();
    }

    public final FormSession formSession = new FormSession();

    public void handleUrl(String url) {}
}
