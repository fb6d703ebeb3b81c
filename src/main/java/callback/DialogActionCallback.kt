package callback

/** Told which row of a menu dialog was clicked. */
fun interface DialogActionCallback {
    fun onAction(index: Int)
}
