package observe

typealias ActionDispatcher = app.actions.ActionDispatcher
