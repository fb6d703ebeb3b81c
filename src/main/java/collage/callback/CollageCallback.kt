package collage.callback

/** Gets what a collage touch picked (kotlin's Function1 under the name the code gives it). */
typealias CollageCallback = (Any?) -> Any?
