package app.refresh

/** Refreshed once when its animation ends. */
interface Refreshable {
    fun refresh()
}
