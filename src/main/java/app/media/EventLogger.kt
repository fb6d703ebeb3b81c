package app.media

typealias EventLogger = events.EventLogger
