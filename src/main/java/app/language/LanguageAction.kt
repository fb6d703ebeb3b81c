package app.language

/** The action ActionRunnable runs for any kind it does not list. */
fun interface LanguageAction {
    fun invoke()
}
