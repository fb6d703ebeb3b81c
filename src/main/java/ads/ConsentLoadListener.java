/*
 * Drives the consent flow for a ConsentManager through the user messaging platform callbacks. An
 * info update reporting consent required with a form available starts loadConsentForm, with new
 * instances of this class as both listeners; the load result then stores the form on success and
 * reports true, or false with the error code, to the manager's adController. An update with any
 * other status, or a failed update, counts consent as granted, loads the consent strings and runs
 * consentCallback. formLoaded acts as an in-progress flag: set before a load starts and cleared by
 * either load result.
 */
package ads;

import app.collage.ActionDispatcher;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import logging.LoggerRegistry;
import events.EventLogger;
import com.google.android.gms.internal.ads.GH;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * Manager whose fields these callbacks read and update; every instance created here shares it.
     */
    public final ConsentManager owner;

    public ConsentLoadListener(ConsentManager consentManager) {
        this.owner = consentManager;
    }

    /**
     * Load failure: logs the error code, records consent_form_load_error with it, clears the
     * in-progress flag so a later update can load again, and reports false with the code to
     * adController.
     */
    @Override
    // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        ConsentManager consentManager = this.owner;
        LoggerRegistry.instance.getClass();
        if (DelegateHolder.hasLoggers()) {
            DelegateHolder[] loggers = LoggerRegistry.loggers;
            String msg = null;
            for (DelegateHolder delegate : loggers) {
                if (msg == null) {
                    delegate.getClass();
                    if (DelegateHolder.hasLoggers()) {
                        msg = EventLogger.formatWithCode(formError.getErrorCode(), "loadForm: onLoaded error, errorCode: ");
                    }
                }
                delegate.logMessage(3, msg, null);
            }
        }
        ConsentManager.logCustomEvent(formError.getErrorCode(), "consent_form_load_error");
        consentManager.formLoaded = false;
        ActionDispatcher actionDispatcher = consentManager.adController;
        if (actionDispatcher != null) {
            actionDispatcher.invoke(Boolean.FALSE, formError.getErrorCode());
        }
    }

    /**
     * Load success keeps the form on the manager for display and reports true with -1 as the code,
     * since there is no error.
     */
    @Override
    // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager consentManager = this.owner;
        LoggerRegistry.instance.getClass();
        if (DelegateHolder.hasLoggers()) {
            DelegateHolder[] loggers = LoggerRegistry.loggers;
            String msg = null;
            for (DelegateHolder delegate : loggers) {
                if (msg == null) {
                    delegate.getClass();
                    if (DelegateHolder.hasLoggers()) {
                        msg = "loadForm: onLoaded success";
                    }
                }
                delegate.logMessage(3, msg, null);
            }
        }
        EventLogger.logEventSimple(null, "consent_form_load_success");
        FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("consent_form_load_success", null);
        }
        consentManager.consentForm = consentForm;
        // Cleared on success too: the flag marks a load in progress, not a form held; consentForm
        // shows the latter.
        consentManager.formLoaded = false;
        ActionDispatcher actionDispatcher = consentManager.adController;
        if (actionDispatcher != null) {
            actionDispatcher.invoke(Boolean.TRUE, -1);
        }
    }

    /**
     * A failed info request does not block the app: consent is taken as granted and the flow goes
     * on as if no consent were needed, with the error code logged afterwards.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager consentManager = this.owner;
        consentManager.consentGranted = true;
        consentManager.loadConsentStrings();
        SubscribeCallback subscribeCallback = consentManager.consentCallback;
        if (subscribeCallback != null) {
            subscribeCallback.invoke();
        }
        ConsentManager.logCustomEvent(formError.getErrorCode(), "consent_info_request_error");
    }

    /**
     * Checks the fresh consent status: REQUIRED leads to a form load or, without a form, only to
     * an event; any other status finishes the flow as granted.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = this.owner;
        // 2 is ConsentStatus.REQUIRED
        if (consentManager.consentInformation.getConsentStatus() == 2) {
            if (consentManager.consentInformation.isConsentFormAvailable()) {
                LoggerRegistry.instance.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] loggers = LoggerRegistry.loggers;
                    String msg = null;
                    for (DelegateHolder delegate : loggers) {
                        if (msg == null) {
                            delegate.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                msg = GH.h("loadForm: isLoading: ", consentManager.formLoaded);
                            }
                        }
                        delegate.logMessage(3, msg, null);
                    }
                }
                // Guards against overlapping loads: if two updates arrive while REQUIRED, the
                // first sets the flag and calls loadConsentForm, the second sees true and only
                // logs, until a load callback clears the flag.
                if (!consentManager.formLoaded) {
                    consentManager.formLoaded = true;
                    EventLogger.logEventSimple(null, "consent_form_load");
                    FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("consent_form_load", null);
                    }
                    // The two instances serve as success and failure listener, and both report
                    // back to the same manager.
                    ConsentLoadListener successListener = new ConsentLoadListener(consentManager);
                    ConsentLoadListener failureListener = new ConsentLoadListener(consentManager);
                    UserMessagingPlatform.loadConsentForm(consentManager.application, successListener, failureListener);
                }
            } else {
                // No form can be shown here, so consentGranted and consentCallback are left
                // untouched.
                EventLogger.logEvent("consent_form_unavailable", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("consent_form_unavailable", null);
                }
            }
        } else {
            // Statuses other than REQUIRED end the flow: the consent strings load and the callback
            // runs, then the not-required event is logged.
            consentManager.consentGranted = true;
            consentManager.loadConsentStrings();
            SubscribeCallback subscribeCallback = consentManager.consentCallback;
            if (subscribeCallback != null) {
                subscribeCallback.invoke();
            }
            EventLogger.logEvent("consent_status_not_required", null, LoggerRegistry.instance);
            FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("consent_status_not_required", null);
            }
        }
    }
}
