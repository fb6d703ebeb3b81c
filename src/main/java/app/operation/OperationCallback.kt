package app.operation

/** Loading-flag callback handed to the folder operations; [kind] 2 captures nothing and ignores the flag. */
class OperationCallback(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {}
}
