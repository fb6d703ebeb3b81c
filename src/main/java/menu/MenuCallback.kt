package menu

/** The actions of a folder's or the media list's "more" menu. */
interface MenuCallback {
    fun onSelect()

    fun onSort()

    fun onRename()

    fun onSlideShow()

    fun onColumns()

    fun onClearCover()

    fun onDeleteFolder()

    fun onRestoreAll()

    fun onClearAll()

    fun onPin()

    fun onShare()

    fun onSetting()

    fun onFeedback()

    fun onPrivacy()

    fun onAbout()
}
