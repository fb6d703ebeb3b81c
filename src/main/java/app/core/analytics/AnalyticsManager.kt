package app.core.analytics

import app.core.firebase.AndroidUtils

/**
 * The event logging the feedback and help screens call: the event goes to EventLogger and, once
 * analytics is set up, to Firebase (AndroidUtils.logAnalyticsEvent).
 */
object AnalyticsManager {
    @JvmStatic
    fun logEvent(eventKey: String) = AndroidUtils.logAnalyticsEvent(eventKey, null)
}
