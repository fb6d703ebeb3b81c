package app.recommend

/** An observer callback of the recommend page (kotlin's Function1 under the name the code gives it). */
typealias RecommendCallbacks = (Any?) -> Any?
