package A9

typealias ActionDispatcher = app.action.ActionDispatcher
