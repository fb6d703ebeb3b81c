package app.home.album

/** Told the adapter position of a long-pressed home item, which starts selecting. */
fun interface GotoCheckMediaListener {
    fun invoke(position: Int)
}
