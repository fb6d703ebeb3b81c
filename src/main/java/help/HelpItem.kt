package help

/**
 * One entry of the help list (HelperActivity, shown by CollageItemAdapter): an icon, a title, an
 * optional lead text and up to four detail lines. The id tells entries apart when the list is diffed.
 */
data class HelpItem(
    val id: String,
    val image: Int,
    val title: CharSequence,
    val content: CharSequence?,
    val details: List<CharSequence>?
)
