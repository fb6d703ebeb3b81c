package eventlog

typealias EventLogger = events.EventLogger
