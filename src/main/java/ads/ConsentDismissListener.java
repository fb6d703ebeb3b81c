/*
 * Handles dismissal of the consent form shown for a ConsentManager: when the status reads
 * obtained, it logs consent_obtained, marks consent granted and loads the consent strings, then it
 * drops the stored form and runs the fallback callback.
 */
package ads;

import app.core.firebase.AndroidUtils;
import logging.LoggerRegistry;
import events.EventLogger;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager owner;

    public ConsentDismissListener(ConsentManager consentManager) {
        this.owner = consentManager;
    }

    @Override
    // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager consentManager = this.owner;
        // 3 is ConsentStatus.OBTAINED
        if (consentManager.consentInformation.getConsentStatus() == 3) {
            EventLogger.logEvent("consent_obtained", null, LoggerRegistry.instance);
            FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("consent_obtained", null);
            }
            consentManager.consentGranted = true;
            consentManager.loadConsentStrings();
        }
        // Cleared on every dismissal, whatever the status, so a later showing needs a fresh form
        // from ConsentLoadListener.
        consentManager.consentForm = null;
        // Runs even when consent was not obtained, so the caller carries on in both cases.
        SubscribeCallback subscribeCallback = consentManager.fallbackCallback;
        if (subscribeCallback != null) {
            subscribeCallback.invoke();
        }
    }
}
