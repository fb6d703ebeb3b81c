package app.helper

/** Gives the current value of one flag. */
interface FlagSource {
    fun get(): Any
}
