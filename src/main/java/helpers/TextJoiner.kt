package helpers

/** String building that the optimizer outlined: a capacity and a three-part join. */
object TextJoiner {
    /** The fixed text's length plus the variable part's. */
    @JvmStatic
    fun capacityFor(fixedLength: Int, text: String): Int = fixedLength + text.length

    @JvmStatic
    fun join(capacity: Int, first: String, second: String, third: String): String =
        StringBuilder(capacity).append(first).append(second).append(third).toString()
}
