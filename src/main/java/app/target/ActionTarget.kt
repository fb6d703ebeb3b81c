package app.target

/** Something ActionRunnable kind 9 runs: execute() does its work. */
fun interface ActionTarget {
    fun execute()
}
