package v

/**
 * Helpers the optimizer merged into this class: d maps the 1-based value of an unboxed enum to its
 * ordinal.
 */
object e_2 {
    @JvmStatic
    fun d(value: Int): Int = value - 1
}
