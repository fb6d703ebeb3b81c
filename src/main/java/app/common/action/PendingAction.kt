package app.common.action

typealias PendingAction = actions.PendingAction
