/*
 * Tracks whether the user's ad consent is settled, combining the UMP ConsentInformation for this
 * application with a boolean stored under "consent_save_key". The constructor derives
 * consentGranted once. loadConsentStrings writes that value back and, when it is true, reads the
 * IAB strings from the package's default shared preferences. showConsentForm shows consentForm
 * only while UMP still reports REQUIRED and a form has been set, and logs "consent_form_show"
 * first. The companion holds a shared instance and a helper that sends one event to both the app
 * logger and the analytics client.
 */
package ads

import android.app.Activity
import app.media.actions.AdConfigSupplier
import android.content.Context
import android.os.Bundle
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.brisafen.common.BaseApplication
import app.collage.ActionDispatcher
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.action.TaskInvoker
import app.media.EventLogger

class ConsentManager(@JvmField val application: BaseApplication) {

    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(application.applicationContext)
    @JvmField
    var consentForm: ConsentForm? = null
    @JvmField
    var formLoaded = false
    @JvmField
    var consentGranted: Boolean = false
    val requestQueue = lazy(AdConfigSupplier(21))
    @JvmField
    var consentCallback: SubscribeCallback? = null
    @JvmField
    var adController: ActionDispatcher? = null
    @JvmField
    var fallbackCallback: SubscribeCallback? = null

    init {
        // The default is false, and the result is type-checked below, so a stored non-boolean
        // value counts as not granted.
        val pref = StorageUtil.getPref(
            false,
            "consent_save_key"
        )
        val savedState = if (pref is Boolean) pref else null
        // Consent counts as granted if true was saved earlier or if UMP reports NOT_REQUIRED or
        // OBTAINED. For example, a status of REQUIRED with no saved true leaves it false.
        consentGranted = (savedState == true) ||
                consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED

        LoggerRegistry.logger.logDebug(TaskInvoker(27, this))
    }

    fun isConsentFormReady(): Boolean {
        // The status is read fresh on each call, so a form set earlier stops counting as ready
        // once the status leaves REQUIRED.
        return consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED && consentForm != null
    }

    fun loadConsentStrings() {
        // The value is written before the check, so false is stored as well; a later construction
        // then falls back on the UMP status alone.
        StorageUtil.putPref(
            consentGranted,
            "consent_save_key"
        )
        if (consentGranted) {
            val context: Context = application
            // Reads the stored IAB consent strings; the values are not used.
            context.getSharedPreferences(
                "${context.packageName}_preferences",
                Context.MODE_PRIVATE
            ).getString("IABTCF_TCString", "")
            context.getSharedPreferences(
                "${context.packageName}_preferences",
                Context.MODE_PRIVATE
            ).getString("IABUSPrivacy_String", "")
        }
    }

    companion object {
        @JvmField
        var instance: ConsentManager? = null

        @JvmStatic
        fun logCustomEvent(name: Int, event: String) {
            val bundle = Bundle()
            // The int goes into the bundle under "custom_param", and the same bundle is passed to
            // both event sinks.
            bundle.putInt("custom_param", name)
            EventLogger.logEvent(
                event,
                bundle,
                LoggerRegistry.logger
            )
            AndroidUtils.analytics?.logEvent(event, bundle)
        }
    }

    fun showConsentForm(activity: Activity) {
        val logger = LoggerRegistry.logger
        if (logger.isLoggable()) {
            var message: String? = null
            // The message is built once, by the first loggable tree, and every tree is then called
            // with it; trees before that first loggable one receive null.
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isLoggable()) {
                    message = "show: isReady: " + isConsentFormReady()
                }
                tree.log(3, message, null)
            }
        }
        // Returning here, before the event is logged, means "consent_form_show" counts only forms
        // that are actually shown.
        if (isConsentFormReady() == false) return

        EventLogger.logEvent(
            "consent_form_show",
            null,
            logger
        )
        AndroidUtils.analytics?.logEvent("consent_form_show", null)
        consentForm?.show(activity, ConsentDismissListener(this))
    }
}
