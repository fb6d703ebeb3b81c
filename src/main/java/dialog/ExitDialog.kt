package dialog

typealias ExitDialog = app.core.dialog.ExitDialog
