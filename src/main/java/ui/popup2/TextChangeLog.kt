package ui.popup2

/** The log line of a search field's text change (SearchTextWatcher mode 2), built only when logged. */
class TextChangeLog(val start: Int, val before: Int, val count: Int, val text: CharSequence) : () -> Any? {
    override fun invoke(): Any? = "onTextChanged: text: $text, start: $start, before: $before, count: $count"
}
