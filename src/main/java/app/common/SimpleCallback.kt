package app.common

/** Progress callback handed to the folder operations; [kind] 5 captures nothing and ignores the progress. */
class SimpleCallback(val kind: Int) : (Float) -> Unit {
    override fun invoke(progress: Float) {}
}
