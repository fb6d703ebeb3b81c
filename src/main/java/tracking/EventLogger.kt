package tracking

typealias EventLogger = events.EventLogger
