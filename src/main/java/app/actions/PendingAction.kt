package app.actions

typealias PendingAction = actions.PendingAction
