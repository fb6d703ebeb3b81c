package app.sort

/** The trash's own sort rule and direction, kept in memory beside the trash_ prefs. */
object TrashSortConfig {
    @JvmField
    var sortRule = 3

    @JvmField
    var sortDirect = -1
}
