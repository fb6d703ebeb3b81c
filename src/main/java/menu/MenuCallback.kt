package menu

/** The actions of a folder's "more" menu. */
interface MenuCallback {
    fun onSelect()

    fun onSort()

    fun onRename()

    fun onSlideShow()

    fun onColumns()

    fun onClearCover()

    fun onDeleteFolder()

    fun onRestoreAll()
}
