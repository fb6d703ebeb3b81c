// Stand-in for an internal class of Google's User Messaging Platform (not served here): only the
// members the app names. Consent needs no form.
package app.consent;

import com.google.android.ump.FormError;

/** Told when the consent form failed to load. */
public interface ConsentLoadCallback {
    void onConsentFormLoadFailure(FormError error);
}
