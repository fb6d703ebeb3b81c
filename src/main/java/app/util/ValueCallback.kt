package app.util

/** A listener taking one value, such as the lock screen's failure count. */
typealias ValueCallback = Function1<*, *>
