package callback

/** Kind 7: the log line of SecretPageSwitcher.applyPage, built only when it is logged. */
class ActionSupplier(val oldView: Any?, val newView: Any?, val pageType: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "applyPage: oldView: $oldView, newView: $newView, pageType: $pageType"
}
