package dialog

typealias SortDialog = app.core.dialog.SortDialog
