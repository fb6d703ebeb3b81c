package app.callback

/** The rename dialogs' completion callback; [kind] 18 captures nothing and does nothing. */
class DefaultCallback(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
