package app.collage2

/** Run with no arguments when a panel or picker item reports a tap. */
fun interface ViewCallback {
    operator fun invoke()
}
