package crop

/** One crop ratio of the photo editor: type names the ratio, position its place in the list. */
class EditItem(val type: Int, val position: Int, val iconRes: Int)
