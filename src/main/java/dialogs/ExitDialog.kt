package dialogs

typealias ExitDialog = app.core.dialog.ExitDialog
