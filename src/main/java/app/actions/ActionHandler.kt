package app.actions

/** An observer callback of the actions (kotlin's Function1 under the name the code gives it). */
typealias ActionHandler = (Any?) -> Any?
