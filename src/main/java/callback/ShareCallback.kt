package callback

/** Run after a share chooser has started; kind names the screen that shared and asks nothing more. */
class ShareCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
