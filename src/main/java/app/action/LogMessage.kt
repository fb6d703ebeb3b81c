package app.action

typealias LogMessage = lambdas.LogMessage
