package app.choose.model

/**
 * One answer of a choice list: id names it in what is sent, title is the string resource shown.
 */
class ChooseItem(val id: String, val title: Int)
