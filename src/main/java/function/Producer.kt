package function

/** A deferred value, such as a log message built only when a log tree asks for it. */
fun interface Producer : () -> Any?
