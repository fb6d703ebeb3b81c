package strings

typealias EventLogger = events.EventLogger
