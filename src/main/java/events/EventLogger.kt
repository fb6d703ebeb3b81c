package events

import android.os.Bundle
import app.core.logging.DelegateHolder
import logging.LoggerRegistry

/**
 * Writes analytics events to the log trees. Callers send the same event to Firebase themselves,
 * right after this call, through AndroidUtils.analytics.
 *
 * The string and arithmetic helpers below were folded into this class by the optimizer; they
 * build log messages, paths and interpolated values for their callers.
 */
object EventLogger {
    /**
     * Debug-level log of the event key and its parameters to every tree. The forest callers pass is
     * LoggerRegistry, often held as a DelegateHolder, and DelegateHolder.logDebug walks its trees.
     */
    @JvmStatic
    fun logEvent(eventKey: String?, bundle: Bundle?, @Suppress("UNUSED_PARAMETER") forest: DelegateHolder?) {
        DelegateHolder.logDebug { "logEvent: eventKey: $eventKey, bundle: $bundle" }
    }

    /** The same log through the default forest, with the bundle first. */
    @JvmStatic
    fun logEvent(bundle: Bundle?, eventKey: String?) = logEvent(eventKey, bundle, LoggerRegistry)

    /** Joins three parts, e.g. a directory, a separator and a name. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    @JvmStatic
    fun concat(prefix: String?, value: Any?): String = prefix + value

    @JvmStatic
    fun concat(value: Int, prefix: String?): String = prefix + value

    /** Starts a message: prefix, value, then the next label, for the caller to go on appending. */
    @JvmStatic
    fun startBuilder(prefix: String?, label: String?, value: Long): StringBuilder =
        StringBuilder().append(prefix).append(value).append(label)

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first).append(second).append(third).append(fourth)
    }

    /** (a - b) * scale + offset: a blend between two values, or a rate's position along a length. */
    @JvmStatic
    fun interpolate(a: Float, b: Float, scale: Float, offset: Float): Float = (a - b) * scale + offset

    // The same calls under the names other callers use.
    @JvmStatic fun log(eventKey: String?, bundle: Bundle?, forest: DelegateHolder?) = logEvent(eventKey, bundle, forest)
    @JvmStatic fun trackEvent(eventKey: String?, bundle: Bundle?, forest: DelegateHolder?) = logEvent(eventKey, bundle, forest)
    @JvmStatic fun logEventWith(eventKey: String?, bundle: Bundle?, forest: DelegateHolder?) = logEvent(eventKey, bundle, forest)
    @JvmStatic fun logEventWithLogger(eventKey: String?, bundle: Bundle?, forest: DelegateHolder?) = logEvent(eventKey, bundle, forest)
    @JvmStatic fun logEventTo(eventKey: String?, bundle: Bundle?, forest: DelegateHolder?) = logEvent(eventKey, bundle, forest)
    @JvmStatic fun trace(eventKey: String?, bundle: Bundle?, forest: DelegateHolder?) = logEvent(eventKey, bundle, forest)
    @JvmStatic fun track(eventKey: String?, bundle: Bundle?, forest: DelegateHolder?) = logEvent(eventKey, bundle, forest)
    @JvmStatic fun track(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun log(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun trackEvent(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun recordEvent(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun sendEvent(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun reportEvent(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun logEventSimple(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun logSimpleEvent(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun logEventName(bundle: Bundle?, eventKey: String?) = logEvent(bundle, eventKey)
    @JvmStatic fun format(prefix: String?, value: Any?) = concat(prefix, value)
    @JvmStatic fun formatMessage(prefix: String?, value: Any?) = concat(prefix, value)
    @JvmStatic fun formatMessage(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun format(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun formatLog(prefix: String?, value: Any?) = concat(prefix, value)
    @JvmStatic fun formatList(prefix: String?, value: Any?) = concat(prefix, value)
    @JvmStatic fun describe(prefix: String?, value: Any?) = concat(prefix, value)
    @JvmStatic fun concatValue(prefix: String?, value: Any?) = concat(prefix, value)
    @JvmStatic fun buildAuthority(prefix: String?, value: Any?) = concat(prefix, value)
    @JvmStatic fun withValue(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun formatPosition(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun formatWithCode(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun formatCode(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun concatInt(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun describeAction(value: Int, prefix: String?) = concat(value, prefix)
    @JvmStatic fun concat(prefix: String?, label: String?, value: Long) = startBuilder(prefix, label, value)
    @JvmStatic fun join(first: String?, second: String?, third: String?) = concat(first, second, third)
    @JvmStatic fun joinPath(first: String?, second: String?, third: String?) = concat(first, second, third)
    @JvmStatic fun positionForRate(a: Float, b: Float, scale: Float, offset: Float) = interpolate(a, b, scale, offset)
}
