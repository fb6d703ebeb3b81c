package app.helper

/**
 * The list the measurement flags are registered in as their holders load; the flag getters read it
 * first so that the holders are loaded before a flag's value is asked for.
 */
object FlagRegistry {
    @JvmField
    val flags: MutableList<Any?> = ArrayList()
}
