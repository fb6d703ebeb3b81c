package logging

import android.util.Log
import app.core.logging.DelegateHolder

/**
 * The forest of log trees. Callers walk [trees] themselves and hand each tree the message at a
 * priority (3 is Log.DEBUG); the registry is a tree too, and its lazy helpers do the same walk for
 * a message supplier. Logging is on: the debug tree is planted from the start, so the
 * DelegateHolder.hasLoggers() checks pass and every message reaches android.util.Log.
 */
object LoggerRegistry : DelegateHolder(0) {
    /** The planted trees; the other names are the same array under the names callers use. */
    @JvmField val trees: Array<DelegateHolder> = arrayOf(DebugTree())
    @JvmField val loggers = trees
    @JvmField val delegates = trees
    @JvmField val printers = trees
    @JvmField val holders = trees

    /** The registry itself, under the names callers pass it by or log through. */
    @JvmField val root: LoggerRegistry = this
    @JvmField val logger: LoggerRegistry = this
    @JvmField val instance: LoggerRegistry = this
    @JvmField val defaultLogger: LoggerRegistry = this
    @JvmField val DEFAULT: LoggerRegistry = this
    @JvmField val Forest: LoggerRegistry = this
    @JvmField val holder: LoggerRegistry = this
    @JvmField val primary: LoggerRegistry = this
    @JvmField val main: LoggerRegistry = this
    @JvmField val forest: LoggerRegistry = this
    @JvmField val tree: LoggerRegistry = this
    @JvmField val delegateHolder: LoggerRegistry = this

    /** Debug-level log of the supplier's text, which is built only while logging is on. */
    infix fun logDebug(message: () -> Any?) = DelegateHolder.logDebug(message)
    infix fun logError(message: () -> Any?) = DelegateHolder.logError(message)
    fun debug(message: () -> Any?) = logDebug(message)
    fun d(message: () -> Any?) = logDebug(message)
    fun logD(message: () -> Any?) = logDebug(message)
    fun logLazy(message: () -> Any?) = logDebug(message)
    fun lazyLog(message: () -> Any?) = logDebug(message)
    fun log(message: () -> Any?) = logDebug(message)

    /** Writes to android.util.Log under the explicit tag, or else the calling class's name. */
    private class DebugTree : DelegateHolder(0) {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: Throwable().stackTrace.first {
                !it.className.startsWith(DelegateHolder::class.java.name) && !it.className.startsWith(LoggerRegistry::class.java.name)
            }.className.substringAfterLast('.').substringBefore('$'), message)
        }
    }
}
