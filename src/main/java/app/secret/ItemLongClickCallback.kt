package app.secret

/** Told the adapter position of a long-pressed vault item. */
fun interface ItemLongClickCallback {
    fun invoke(position: Int)
}
