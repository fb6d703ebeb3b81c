package app.helper

/**
 * The list the measurement flags are registered in as their holders load; the flag getters read it
 * first so that the holders are loaded before a flag's value is asked for.
 */
object FlagRegistry {
    @JvmField
    val flags: MutableList<Any?> = ArrayList()

    /** The same list under the names other callers read. */
    @JvmField
    val registered: MutableList<Any?> = flags

    @JvmField
    val entries: MutableList<Any?> = flags
}
