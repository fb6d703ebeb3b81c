package tracking

/** The event logger, under the name these callers import. */
typealias EventTracker = events.EventLogger
