package app.folderselect

typealias FolderSelectStarter = app.launcher.FolderSelectStarter
