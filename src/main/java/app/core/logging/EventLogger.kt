package app.core.logging

typealias EventLogger = events.EventLogger
