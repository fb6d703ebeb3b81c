package app.action

/** A one-argument callback (kotlin's Function1 under the name the code gives it). */
typealias ActionCallback = (Any?) -> Any?
