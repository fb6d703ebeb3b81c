package border

/** A task the dispatchers run (java.lang.Runnable under the name the code gives it). */
typealias BorderState = Runnable
