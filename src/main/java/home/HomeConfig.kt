package home

/** Home screen switches; showSearch puts a search row in the more menu instead of the columns row. */
object HomeConfig {
    @JvmField
    var showSearch = false
}
