package app.data

/** The watch-layout insert block (kind 1) the collage unlock runs in a Room transaction. */
typealias DaoTask = app.folder3.FolderCallback
