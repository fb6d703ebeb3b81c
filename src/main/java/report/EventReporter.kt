package report

import app.core.firebase.AndroidUtils
import events.EventLogger
import logging.LoggerRegistry

/** Reports a finished action (the vault's "Import") as an analytics event of that name. */
object EventReporter {
    fun report(action: String) {
        EventLogger.logEvent(action, null, LoggerRegistry)
        AndroidUtils.analytics?.logEvent(action, null)
    }
}
