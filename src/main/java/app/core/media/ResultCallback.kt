package app.core.media

/** The image list's item callback (kotlin's Function1 under the name the code gives it). */
typealias ResultCallback = (Any?) -> Any?
