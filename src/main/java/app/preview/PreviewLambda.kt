package app.preview

/** Loading-flag callback of the preview screen's delete; [kind] 2 captures nothing and ignores the flag. */
class PreviewLambda(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {}
}
