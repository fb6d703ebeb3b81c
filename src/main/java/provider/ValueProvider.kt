package provider

/** Hands out one value on request. */
interface ValueProvider {
    fun get(): Any?
}
