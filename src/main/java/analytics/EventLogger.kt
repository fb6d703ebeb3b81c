package analytics

typealias EventLogger = events.EventLogger
