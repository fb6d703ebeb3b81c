package text

typealias EventLogger = events.EventLogger
