package A7

typealias FolderType = app.media.FolderType
