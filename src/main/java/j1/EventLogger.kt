package j1

typealias EventLogger = events.EventLogger
