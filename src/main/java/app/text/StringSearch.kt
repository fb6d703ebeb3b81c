package app.text

/** Text helpers for the callers in Java and Kotlin: containment tests and whitespace trimming. */
object StringSearch {
    @JvmStatic
    fun contains(text: CharSequence, part: CharSequence): Boolean = text.contains(part)

    /** The same test as [contains]. */
    @JvmStatic
    fun containsPart(text: CharSequence, part: CharSequence): Boolean = text.contains(part)

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
