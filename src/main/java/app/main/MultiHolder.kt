package app.main

/**
 * Holds a value together with the callback that works on it; HomeActivity keeps itself with its
 * ActionDispatcher(29).
 */
class MultiHolder(val value: Any?, val callback: ((Any?) -> Any?)?)
