package app.sheet

typealias SheetState = app.task3.SheetState
