package callback

/** A callback with one argument whose result the caller ignores. */
typealias Function1<T> = (T) -> Any?
