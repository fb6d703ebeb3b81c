package functions

/** Any kotlin function (kotlin.Function under the name the code gives it). */
typealias Callback = Function<*>
