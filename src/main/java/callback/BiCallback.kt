package callback

/** A callback with two arguments whose result the caller keeps. */
typealias BiCallback<A, B> = (A, B) -> Any?
